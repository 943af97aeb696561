// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public CraftPlayerInventory() {
		super(36, "Inventory");
	}

	public int getHeldItemSlot() {
		return this.held;
	}

	public void setHeldItemSlot(int slot) {
		// No range check is made here; Bukkit throws for a slot outside 0 to 8.
		this.held = slot;
	}

	@Override
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(this.held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public ItemStack[] getArmorContents() {
		return this.armor.clone();
	}

	@Override
	public void setArmorContents(ItemStack[] items) {
		System.arraycopy(items, 0, this.armor, 0, this.armor.length);
	}

	/** Empties the armour slots too. */
	@Override
	public void clear() {
		super.clear();
		Arrays.fill(this.armor, null);
	}

	@Override
	public String toString() {
		return super.toString() + "\n  armour: " + Arrays.toString(this.armor);
	}
}
