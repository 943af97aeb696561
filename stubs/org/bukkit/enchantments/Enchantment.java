// Stand-in for the Minecraft server.
package org.bukkit.enchantments;

import java.util.HashMap;

public class Enchantment {
	private static final HashMap<String, Enchantment> byName = new HashMap<>();
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1);

	private final String name;
	private final int maxLevel;

	private Enchantment(String name, int maxLevel) {
		this.name = name;
		this.maxLevel = maxLevel;
		byName.put(name, this);
	}

	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	public String getName() {
		return this.name;
	}

	public int getMaxLevel() {
		return this.maxLevel;
	}

	@Override
	public String toString() {
		// Gives just the name, unlike Bukkit, which wraps it with the id.
		return this.name;
	}
}
