// Stand-in for the Minecraft server.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only DOWN is defined, while Bukkit has every face.
	 */
	DOWN(0, -1, 0);

	private final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}

	public int getModX() {
		return this.modX;
	}

	public int getModY() {
		return this.modY;
	}

	public int getModZ() {
		return this.modZ;
	}
}
