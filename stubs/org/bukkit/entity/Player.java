// Stand-in for the Minecraft server.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Declares only part of Bukkit's Player interface.
 */
public interface Player extends HumanEntity, CommandSender {
	UUID getUniqueId();

	Location getLocation();

	boolean teleport(Location loc);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	void setWalkSpeed(float speed);

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inv);

	void closeInventory();

	Collection<PotionEffect> getActivePotionEffects();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	boolean hasPotionEffect(PotionEffectType type);

	void hidePlayer(Player other);

	void showPlayer(Player other);
}
