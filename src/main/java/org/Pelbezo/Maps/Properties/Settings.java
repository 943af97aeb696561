/*
 * Shows a nine-slot menu of a course's settings and changes them on click. Slots 0 to 3 show and
 * flip the four Boolean settings, slot 4 switches REWARD_SELECTION between OAll and OOneInAll, and
 * slot 8 hands over to SkullwallSetup.edit. After each change the menu is built again, so it shows
 * the new value. The course comes from MainMenu.editing, so the player must have opened the setup
 * menu first.
 */
package org.Pelbezo.Maps.Properties;

import java.util.HashMap;

import org.BrateDex.Core.Resource.Parkour;
import org.Pelbezo.Maps.Setup.MainMenu;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Settings implements Listener {
	private static final String TITLE = "Parkour settings: ";
	/**
	 * The four Boolean settings, then REWARD_SELECTION.
	 */
	private static final String[] KEYS = {"LEAVE_ITEM", "RESPAWN_ITEM", "HITEM", "TPBACKONFINISH", "REWARD_SELECTION"};
	private static final int SKULLWALL = 8;

	public static void gui(Player p, Parkour course) {
		Inventory inv = Bukkit.createInventory(null, 9, TITLE + course.getName());
		for (int i = 0; i < KEYS.length; i++) {
			Object value = course.getSettings().get(KEYS[i]);
			ItemStack item = MainMenu.item(Material.INK_SACK, KEYS[i] + ": " + value);
			// Lime dye for on, grey for off.
			item.setDurability((short) (Boolean.FALSE.equals(value) ? 8 : 10));
			inv.setItem(i, item);
		}
		inv.setItem(SKULLWALL, MainMenu.item(Material.SKULL_ITEM, "Skull wall"));
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Matched by prefix, since the course name follows the title.
		if (!e.getInventory().getTitle().startsWith(TITLE)) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		Parkour course = MainMenu.editing.get(p);
		HashMap<String, Object> set = course.getSettings();
		int slot = e.getRawSlot();
		if (slot == SKULLWALL) {
			SkullwallSetup.edit(p);
			return;
		}
		// Raw slots 5 to 7, and those of the player's own inventory from 9 up, change nothing and
		// leave the menu as it is.
		if (slot >= 0 && slot < 4) {
			set.put(KEYS[slot], !(Boolean) set.get(KEYS[slot]));
		} else if (slot == 4) {
			set.put(KEYS[4], set.get(KEYS[4]).equals("OAll") ? "OOneInAll" : "OAll");
		} else {
			return;
		}
		gui(p, course);
	}
}
