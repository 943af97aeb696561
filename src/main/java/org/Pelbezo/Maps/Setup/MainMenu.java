/*
 * Opens the nine-slot setup menu for a course and carries out the clicked action on it. gui()
 * records the course in editing, which both this menu's onClick and the Settings menu read. Slots
 * 0, 1, 3 and 4 put the player's current place into a setting, and slot 2 adds a checkpoint there.
 * Slot 5 turns the held item into a reward. Slots 6, 7 and 8 open the settings, start a test run
 * or save the course through check(true).
 */
package org.Pelbezo.Maps.Setup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.BrateDex.Core.Core;
import org.BrateDex.Core.Resource.PLocation;
import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Core.Resource.Reward;
import org.Pelbezo.Maps.Properties.Settings;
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

public class MainMenu implements Listener {
	/**
	 * The course each player sets up.
	 */
	public static HashMap<Player, Parkour> editing = new HashMap<>();
	private static final String TITLE = "Parkour setup: ";
	/**
	 * ACTIONS and ICONS are indexed by the same slot and must keep the same order and length;
	 * PLACES covers slots 0 to 4 only.
	 */
	private static final String[] ACTIONS = {"Set the spawn", "Set the finish", "Add a checkpoint", "Set area corner 1", "Set area corner 2",
			"Add the held item as a reward", "Settings", "Test run", "Save"};
	private static final Material[] ICONS = {Material.BED, Material.BEACON, Material.GOLD_PLATE, Material.STICK, Material.STICK, Material.CHEST,
			Material.ANVIL, Material.FEATHER, Material.BOOK};
	/**
	 * The setting that the first five actions put the player's place into.
	 */
	private static final String[] PLACES = {"SPAWN", "FINISH", null, "AREA-P1", "AREA-P2"};

	public static ItemStack item(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta m = item.getItemMeta();
		m.setDisplayName(name);
		item.setItemMeta(m);
		return item;
	}

	public static void gui(Player p, Parkour course) {
		editing.put(p, course);
		Inventory inv = Bukkit.createInventory(null, 9, TITLE + course.getName());
		for (int i = 0; i < ACTIONS.length; i++) {
			inv.setItem(i, item(ICONS[i], ACTIONS[i]));
		}
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getTitle().startsWith(TITLE)) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		Parkour course = editing.get(p);
		int slot = e.getRawSlot();
		// Slots past 8, such as those of the player's own inventory, do nothing.
		if (slot < 0 || slot >= ACTIONS.length) return;
		// Taken before the switch, so every place action stores where the player stands at the
		// click, view direction included.
		PLocation here = new PLocation(p.getLocation());
		switch (slot) {
		case 2:
			// check() needs a reward list of each kind for every checkpoint.
			course.getCPs().add(here);
			course.getCPRew().put(here, new ArrayList<Reward>());
			course.getCPSafe().put(here, new ArrayList<Reward>());
			break;
		case 5:
			ItemStack hand = p.getInventory().getItemInMainHand();
			// An empty hand adds no reward and gets MENU_NOITEM instead of the done message.
			if (hand.getType() == Material.AIR) {
				p.sendMessage(Core.prefix + Core.messages.get("MENU_NOITEM"));
				return;
			}
			course.getRew().add(reward(hand));
			break;
		case 6:
			Settings.gui(p, course);
			return;
		case 7:
			p.closeInventory();
			course.test(p);
			return;
		case 8:
			try {
				course.check(true);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			break;
		default:
			// Only slots 0, 1, 3 and 4 reach this branch; PLACES[2] is null, but slot 2 is handled
			// above.
			course.getSettings().put(PLACES[slot], here);
		}
		// Sent for slots 0 to 5 and for 8, including Save when the write threw.
		p.sendMessage(Core.prefix + Core.messages.get("MENU_DONE").replace("{action}", ACTIONS[slot]));
	}

	/**
	 * An ITEM reward of the item's material and amount, with its enchantments at their levels.
	 */
	private static Reward reward(ItemStack hand) {
		Reward r = new Reward(Reward.RewardType.ITEM);
		// Starts from a fresh map of the ITEM defaults and overwrites them with the held item's
		// values; setSettings then copies every key, since the new reward has none yet.
		HashMap<String, Object> set = r.getType().getSettings();
		set.put("MATERIAL", hand.getType().name());
		set.put("AMOUNT", hand.getAmount());
		List<Object[]> enchs = new ArrayList<>();
		for (Map.Entry<Enchantment, Integer> ench : hand.getEnchantments().entrySet()) {
			// Each row is marked to ignore the level limit, so a level above the usual maximum is
			// kept, e.g. DAMAGE_ALL 7 in RewardTest.
			enchs.add(new Object[] {ench.getKey().getName(), ench.getValue(), true});
		}
		set.put("ENCHANTS", enchs.toArray(new Object[0][]));
		r.setSettings(set);
		return r;
	}
}
