// Stand-in for the Minecraft server.
package org.bukkit.inventory;

public interface InventoryHolder {
}
