// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.FireworkEffect;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftItemMeta implements FireworkMeta {
	private String displayName;
	private final LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private final ArrayList<FireworkEffect> effects = new ArrayList<>();

	@Override
	public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// Bukkit also rejects levels below the start level and returns false for an unchanged
		// level; this stub does neither.
		if (!ignoreLevelRestriction && level > ench.getMaxLevel()) return false;
		this.enchants.put(ench, level);
		return true;
	}

	@Override
	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<>(this.enchants);
	}

	@Override
	public void addEffect(FireworkEffect effect) {
		this.effects.add(effect);
	}

	@Override
	public List<FireworkEffect> getEffects() {
		return new ArrayList<>(this.effects);
	}

	@Override
	public CraftItemMeta clone() {
		CraftItemMeta copy = new CraftItemMeta();
		copy.displayName = this.displayName;
		copy.enchants.putAll(this.enchants);
		copy.effects.addAll(this.effects);
		return copy;
	}
}
