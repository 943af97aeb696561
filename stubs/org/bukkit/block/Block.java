// Stand-in for the Minecraft server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Declares only part of Bukkit's Block.
 */
public interface Block {
	Material getType();

	void setType(Material type);

	Location getLocation();

	Block getRelative(BlockFace face);

	BlockState getState();
}
