// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Declares only part of Bukkit's Inventory.
 */
public interface Inventory {
	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	void clear();
}
