// Stand-in for the Minecraft server.
package org.bukkit;

public enum Material {
	AIR, STONE, SPONGE, STATIONARY_LAVA, EMERALD_BLOCK, GOLD_BLOCK, COAL_BLOCK, SOUL_SAND, SLIME_BLOCK, PACKED_ICE, VINE,
	SIGN_POST, WALL_SIGN, SIGN, SKULL, SKULL_ITEM, INK_SACK, ARROW, BED, BEACON, GOLD_PLATE, STICK, CHEST, ANVIL, FEATHER,
	BOOK, DIAMOND, DIAMOND_SWORD;

	public static Material getMaterial(String name) {
		try {
			// A null name throws here, where Bukkit returns null.
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
