// Stand-in for the Minecraft server.
package org.bukkit.block;

public interface Skull extends BlockState {
	String getOwner();

	boolean setOwner(String name);
}
