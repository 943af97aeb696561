// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta = new CraftItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return this.type;
	}

	public int getAmount() {
		return this.amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes show on the item once it is set back. */
	public ItemMeta getItemMeta() {
		// Never null here, even for air, unlike Bukkit.
		return this.meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		// Always true, while Bukkit gives false for meta the type can't hold.
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return this.meta.getEnchants();
	}

	@Override
	public String toString() {
		String name = this.meta.getDisplayName();
		return this.type + (this.durability != 0 ? ":" + this.durability : "") + " x" + this.amount + (name != null ? " \"" + name + "\"" : "")
				+ (getEnchantments().isEmpty() ? "" : " " + getEnchantments());
	}
}
