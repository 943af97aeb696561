// Stand-in for the Minecraft server.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Only part of Bukkit's ItemMeta is declared.
 */
public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	Map<Enchantment, Integer> getEnchants();

	ItemMeta clone();
}
