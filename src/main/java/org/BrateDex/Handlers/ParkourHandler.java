/*
 * Bukkit listener that, for any player present in Parkour.playing, cancels item drops, block
 * placing, block breaking and interaction, and turns right-clicks with a held item into course
 * controls. A named item cycles the player's visibility mode, kept in the shared hider map; an ink
 * sack leaves the course and an arrow resets it. ParkourThread reads the static timeout, finished
 * and normSpeed fields for its own effects.
 */
package org.BrateDex.Handlers;

import java.util.HashMap;
import java.util.List;

import org.BrateDex.Core.Core;
import org.BrateDex.Core.Resource.Parkour;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ParkourHandler implements Listener {
	public static final float normSpeed = 0.2f;
	public static final HashMap<Player, Boolean> timeout = new HashMap<>();
	public static HashMap<Player, Long> joined = new HashMap<>();
	public static HashMap<Player, Long> finished = new HashMap<>();
	public static HashMap<Player, Integer>	hider = new HashMap<>();
	public static Scoreboard score = Bukkit.getScoreboardManager().getMainScoreboard();
	
	@EventHandler(priority=EventPriority.MONITOR)
	public void onItemDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(Parkour.playing.containsKey(p)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.MONITOR)
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(Parkour.playing.containsKey(p)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.MONITOR)
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(Parkour.playing.containsKey(p)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(Parkour.playing.containsKey(p)){
			e.setCancelled(true);
			if(e.getItem() != null && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)){
				// The hide item is recognised by its display name containing HIDE_NAME with the
				// {mode} placeholder removed, so the name still matches after the mode text is
				// filled in below.
				if(e.getItem().getItemMeta().getDisplayName()
						.contains(Core.messages.get("HIDE_NAME").replaceAll("\\{mode\\}", ""))){
					// Modes cycle 2, 0, 1, 2: a player's first click sets mode 2, and later clicks
					// add one modulo 3, so 2 becomes 0.
					if(hider.containsKey(p)){
						hider.put(p, (hider.get(p)+1)%3);
					} else {
						hider.put(p, 2);
					}
					// Durability is picked from the table by mode index, and the display name is
					// rebuilt from HIDE0, HIDE1 or HIDE2.
					e.getItem().setDurability(new short[]{10,7,8}[hider.get(p)]);
					ItemMeta m=e.getItem().getItemMeta();
					m.setDisplayName(Core.messages.get("HIDE_NAME").replaceAll("\\{mode\\}", 
							Core.messages.get("HIDE"+hider.get(p))));
					e.getItem().setItemMeta(m);
					List<Player> players = Parkour.players.get(Parkour.playing.get(p));
					for(Player other : players){
						if(!p.getUniqueId().equals(other.getUniqueId())){
							// Mode 0 shows every other player on the same course, mode 1 adds this
							// player to the ParkourGhosts team, and mode 2 leaves that team and
							// hides the others.
							if(hider.get(p)==0){
								p.showPlayer(other);
							} else if(hider.get(p)==1){
								Team t = score.getTeam("ParkourGhosts");
								t.addEntry(p.getUniqueId().toString());
							} else {
								Team t = score.getTeam("ParkourGhosts");
								t.removeEntry(p.getUniqueId().toString());
								p.hidePlayer(other);
							}
						}
					}
				} else if(e.getItem().getType() == Material.INK_SACK){
					Parkour.playing.get(p).leave(p);
				} else if(e.getItem().getType() == Material.ARROW){
					Parkour.playing.get(p).reset(p);
				}
			}
		}
	}
	
}
