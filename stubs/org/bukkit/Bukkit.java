// Stand-in for the Minecraft server.
package org.bukkit;

import org.bukkit.craftbukkit.v1_12_R1.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.CraftPluginManager;
import org.bukkit.craftbukkit.v1_12_R1.CraftScheduler;
import org.bukkit.craftbukkit.v1_12_R1.CraftScoreboardManager;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static final World world = new CraftWorld("world");
	private static final BukkitScheduler scheduler = new CraftScheduler();
	private static final PluginManager plugins = new CraftPluginManager();
	private static final ScoreboardManager scoreboards = new CraftScoreboardManager();

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return plugins;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboards;
	}

	/**
	 * The owner is ignored and the size goes unchecked here; Bukkit throws unless the size is a
	 * multiple of 9.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new CraftInventory(size, title);
	}
}
