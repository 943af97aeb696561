// Stand-in for the Minecraft server.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Declares only three of Bukkit's World methods.
 */
public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	Entity spawnEntity(Location loc, EntityType type);
}
