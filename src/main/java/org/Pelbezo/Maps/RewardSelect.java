/*
 * Builds item stacks from ITEM rewards and gives them to players: either every reward of a course
 * at once, or one picked from a menu. choose() records the course in choosing and opens the menu.
 * onClick grants the reward in the clicked slot and removes the entry, so each opened menu grants
 * at most one reward.
 */
package org.Pelbezo.Maps;

import java.util.HashMap;
import java.util.List;

import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Core.Resource.Reward;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RewardSelect implements Listener {
	private static final String TITLE = "Choose a reward";
	/**
	 * The course whose reward each player may still choose.
	 */
	private static HashMap<Player, Parkour> choosing = new HashMap<>();

	public static ItemStack item(Reward r) {
		HashMap<String, Object> set = r.getSettings();
		// Material and enchantments are looked up by name, e.g. MATERIAL STONE with AMOUNT 1 from
		// the ITEM defaults; each ENCHANTS row gives the name, the level and whether the level
		// limit is ignored.
		ItemStack item = new ItemStack(Material.getMaterial(set.get("MATERIAL").toString()), (Integer) set.get("AMOUNT"));
		ItemMeta m = item.getItemMeta();
		for (Object[] ench : (Object[][]) set.get("ENCHANTS")) {
			m.addEnchant(Enchantment.getByName(ench[0].toString()), (Integer) ench[1], (Boolean) ench[2]);
		}
		item.setItemMeta(m);
		return item;
	}

	public static void grant(Player p, Reward r) {
		p.getInventory().addItem(item(r));
	}

	public static void all(Player p, Parkour course) {
		for (Reward r : course.getRew()) {
			grant(p, r);
		}
	}

	/**
	 * Opens a menu of the course rewards, in which one click grants that one.
	 */
	public static void choose(Player p, Parkour course) {
		List<Reward> rewards = course.getRew();
		if (rewards.isEmpty()) return;
		// Rounds up to whole rows of nine: 10 rewards give (10 + 8) / 9 * 9 = 18 slots, and 9
		// rewards give 9.
		Inventory inv = Bukkit.createInventory(null, (rewards.size() + 8) / 9 * 9, TITLE);
		for (int i = 0; i < rewards.size(); i++) {
			inv.setItem(i, item(rewards.get(i)));
		}
		choosing.put(p, course);
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getTitle().equals(TITLE)) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		Parkour course = choosing.get(p);
		// A click outside the reward slots, or by a player with no open choice, stays cancelled
		// and grants nothing.
		if (course == null || e.getRawSlot() < 0 || e.getRawSlot() >= course.getRew().size()) return;
		// Removed before the grant, so a second click finds no course and grants nothing more.
		choosing.remove(p);
		p.closeInventory();
		grant(p, course.getRew().get(e.getRawSlot()));
	}
}
