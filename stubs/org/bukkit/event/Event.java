// Stand-in for the Minecraft server.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** Every event here has the player who caused it and can be cancelled. */
public abstract class Event {
	private final Player player;
	private boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return this.player;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
