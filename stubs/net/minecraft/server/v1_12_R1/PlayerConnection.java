// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

/** Prints each packet that would go to the player's client. */
public class PlayerConnection {
	private final String name;

	PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet<?> packet) {
		System.out.println("[" + this.name + "] packet " + packet.getClass().getSimpleName());
	}
}
