// Stand-in for the Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
	private final Block block;

	protected BlockEvent(Block block, Player player) {
		// Unlike Bukkit, the base event holds the player.
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return this.block;
	}
}
