/*
 * Lets a player lay out a course's skull wall in the world by placing signs and bonding each to a
 * skull, then commit it by typing "ok". edit must run first: it stores the course's wall in
 * editing, taking the course from MainMenu.editing. The block events then add and remove signs and
 * bonds, and latest holds the one sign still waiting for its skull. onChat writes the wall back to
 * the course, reopens its settings menu and clears both maps.
 */
package org.Pelbezo.Maps.Properties;

import java.util.HashMap;

import net.minecraft.server.v1_12_R1.PacketPlayOutCloseWindow;

import org.BrateDex.Core.Core;
import org.BrateDex.Core.Resource.PLocation;
import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Core.Resource.SkullWall;
import org.Pelbezo.Maps.Setup.MainMenu;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SkullwallSetup implements Listener{
	
	/**
	 * Wall being edited per player; an entry gates every event handler here.
	 */
	private static HashMap<Player, SkullWall> editing = new HashMap<>();
	/**
	 * At most one sign per player awaiting a skull; an entry only exists while the player also has
	 * an editing entry.
	 */
	private static HashMap<Player, PLocation> latest = new HashMap<>();
	
	public static void edit(Player p) {
		Parkour course = MainMenu.editing.get(p);			
		// An existing entry is kept, so calling edit again doesn't discard edits in progress.
		if (!editing.containsKey(p)) editing.put(p, course.getSkullWall());
		// The message text uses "_n" as a line break, and each line is sent with the prefix.
		String[] msgs = Core.messages.get("SKULL_EDITMSG").split("_n");
		for (int i = 0; i < msgs.length; i++) p.sendMessage(Core.prefix + msgs[i]);
		p.closeInventory();
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if (!editing.containsKey(e.getPlayer())) return;
		if (e.getMessage().equalsIgnoreCase("ok")) {
			e.setCancelled(true);
			Player p = e.getPlayer();
			// The chat comes off the main thread, so the wall is saved and the menu opened on it.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {public void run(){
				// Two quick "ok" messages each schedule a task; the second finds the entry gone
				// and does nothing.
				if (!editing.containsKey(p)) return;
				MainMenu.editing.get(p).setSkullWall(editing.get(p));
				Settings.gui(p, MainMenu.editing.get(p));
				editing.remove(p);
				latest.remove(p);
			}}, 0);
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (!latest.containsKey(p)) return;
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		if (e.getClickedBlock().getType() != Material.SKULL) return;
		// Right-clicking an existing skull bonds it just as placing a new one would.
		editing.get(p).addBond(latest.get(p), new PLocation(e.getClickedBlock().getLocation()));
		latest.remove(p);
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (!editing.containsKey(p)) return;
		if (e.getBlock().getState() instanceof Sign) {			
			editing.get(p).removeSign(new PLocation(e.getBlock().getLocation()));
			// Compared by location string because each PLocation here is a new object; clearing
			// latest stops a later skull bonding to a removed sign.
			if (latest.containsKey(p) && new PLocation(e.getBlock().getLocation()).getLocString().equals(latest.get(p).getLocString())) {
				latest.remove(p);
			}
		} else if (e.getBlock().getState() instanceof Skull) {
			editing.get(p).removeBond(new PLocation(e.getBlock().getLocation()));
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (!editing.containsKey(p)) return;
		if (e.getBlock().getState() instanceof Sign) {
			// close the sign text editor on the client, a tick later, as the server opens it after this event
			PacketPlayOutCloseWindow window = new PacketPlayOutCloseWindow();
			CraftPlayer cp = (CraftPlayer) p;
			Bukkit.getScheduler().scheduleSyncDelayedTask(Core.core, new Runnable() {public void run(){
				cp.getHandle().playerConnection.sendPacket(window);
			}}, 1);
			// A second sign is refused until the pending one gets its skull, though the editor is
			// still closed.
			if (latest.containsKey(p)) {
				e.setCancelled(true);
				return;
			}
			PLocation sign = new PLocation(e.getBlock().getLocation());
			editing.get(p).addSign(sign);
			latest.put(p, sign);
		} else if (e.getBlock().getState() instanceof Skull) {
			// A skull placed with no pending sign stays an ordinary block and isn't recorded.
			if (!latest.containsKey(p)) return;
			editing.get(p).addBond(latest.get(p), new PLocation(e.getBlock().getLocation()));
			latest.remove(p);
		}
	}
}
