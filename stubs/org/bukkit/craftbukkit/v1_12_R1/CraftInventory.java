// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	protected final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public ItemStack getItem(int index) {
		return this.items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		this.items[index] = item;
	}

	/** Each item goes to the first empty slot; those that find none are returned by their index. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			// Items never merge into matching partial stacks here; each whole stack takes an empty
			// slot, where Bukkit fills partial stacks first.
			int free = Arrays.asList(this.items).indexOf(null);
			if (free < 0) {
				left.put(i, add[i]);
			} else {
				this.items[free] = add[i];
			}
		}
		return left;
	}

	@Override
	public ItemStack[] getContents() {
		return this.items.clone();
	}

	@Override
	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < this.items.length; i++) {
			// Extra entries are dropped here; Bukkit throws when the contents outnumber the slots.
			this.items[i] = i < contents.length ? contents[i] : null;
		}
	}

	@Override
	public void clear() {
		Arrays.fill(this.items, null);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i] != null) b.append("\n  ").append(i).append(": ").append(this.items[i]);
		}
		return b.toString();
	}
}
