// Stand-in for the Minecraft server.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four of Bukkit's colors exist here.
	 */
	DARK_RED('4'), GOLD('6'), GRAY('7'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + this.code;
	}
}
