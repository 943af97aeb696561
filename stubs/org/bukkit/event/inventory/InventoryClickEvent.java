// Stand-in for the Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final Inventory inventory;
	private final int slot;

	/**
	 * Built from an inventory and slot, not from a view as in Bukkit.
	 */
	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		super(who);
		this.inventory = inventory;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return getPlayer();
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public int getRawSlot() {
		return this.slot;
	}
}
