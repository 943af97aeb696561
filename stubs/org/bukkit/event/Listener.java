// Stand-in for the Minecraft server.
package org.bukkit.event;

public interface Listener {
}
