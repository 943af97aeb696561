// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.Console;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayerInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/** A connected player; what the client would see is printed as [NAME] text. */
public class CraftPlayer implements Player {
	private final String name;
	private final EntityPlayer handle;
	private final CraftPlayerInventory inventory = new CraftPlayerInventory();
	private final LinkedHashMap<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final TreeSet<String> hidden = new TreeSet<>();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private float walkSpeed = 0.2f;
	private InventoryView view;

	public CraftPlayer(String name, Location location) {
		this.name = name;
		this.location = location;
		this.handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return this.handle;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + this.name).getBytes(StandardCharsets.UTF_8));
	}

	/** Each line prints apart, without its colour codes. */
	@Override
	public void sendMessage(String message) {
		for (String line : message.split("\n")) {
			System.out.println("[" + this.name + "] " + line.replaceAll("\u00a7.", ""));
		}
	}

	@Override
	public Location getLocation() {
		return this.location.clone();
	}

	/** The player walks there. */
	public void move(Location to) {
		this.location = to;
	}

	@Override
	public boolean teleport(Location to) {
		// Bukkit fires a cancellable PlayerTeleportEvent and returns false when it is cancelled;
		// this fires none and always succeeds.
		this.location = to.clone();
		sendMessage("teleported to " + to);
		return true;
	}

	@Override
	public Vector getVelocity() {
		return this.velocity.clone();
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	@Override
	public void setWalkSpeed(float speed) {
		this.walkSpeed = speed;
	}

	/** The block that many blocks ahead of the eyes along the yaw. */
	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		double yaw = Math.toRadians(this.location.getYaw());
		// The transparent set and the pitch are ignored; Bukkit traces the line of sight to the
		// first block not in the set.
		return getLocation().add(-Math.sin(yaw) * maxDistance, 1.62, Math.cos(yaw) * maxDistance).getBlock();
	}

	@Override
	public PlayerInventory getInventory() {
		return this.inventory;
	}

	public InventoryView getOpenInventory() {
		return this.view;
	}

	@Override
	public InventoryView openInventory(Inventory inv) {
		if (Thread.currentThread() != Console.mainThread) throw new IllegalStateException("inventory opened off the main thread");
		// Bukkit fires InventoryOpenEvent here, and closing a previous view fires
		// InventoryCloseEvent; this stub fires neither.
		this.view = new InventoryView(inv);
		sendMessage("opens \"" + inv.getTitle() + "\"" + inv);
		return this.view;
	}

	@Override
	public void closeInventory() {
		if (this.view == null) return;
		sendMessage("closes \"" + this.view.getTopInventory().getTitle() + "\"");
		this.view = null;
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(this.effects.values());
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Bukkit keeps an existing effect of this type and returns false unless forced; this stub
		// replaces it.
		this.effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		this.effects.remove(type);
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) {
		return this.effects.containsKey(type);
	}

	@Override
	public void hidePlayer(Player other) {
		this.hidden.add(other.getName());
	}

	@Override
	public void showPlayer(Player other) {
		this.hidden.remove(other.getName());
	}

	/** Effects count down one tick and expire. */
	public void tick() {
		this.effects.replaceAll((type, effect) -> effect.tick());
		this.effects.values().removeIf(effect -> effect.getDuration() <= 0);
	}

	public void show() {
		sendMessage("at " + this.location + ", velocity " + this.velocity + ", walk speed " + this.walkSpeed);
		sendMessage("effects " + this.effects.values() + ", hidden players " + this.hidden);
		sendMessage("inventory" + this.inventory);
	}
}
