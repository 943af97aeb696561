// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		this.playerConnection = new PlayerConnection(name);
	}
}
