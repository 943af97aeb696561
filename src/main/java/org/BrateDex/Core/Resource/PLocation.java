/*
 * Holds a location as plain values, so that it can be serialized with a course: the world by its
 * name, the coordinates and the view direction. getLocation() looks the world up by name at each
 * call, and the block getters and teleportTo all go through it.
 */
package org.BrateDex.Core.Resource;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * A location that can be written with a course: the world by its name.
 */
public class PLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String world;
	private final double x, y, z;
	private final float yaw, pitch;

	public PLocation(Location loc) {
		this.world = loc.getWorld().getName();
		this.x = loc.getX();
		this.y = loc.getY();
		this.z = loc.getZ();
		this.yaw = loc.getYaw();
		this.pitch = loc.getPitch();
	}

	public Location getLocation() {
		return new Location(Bukkit.getWorld(this.world), this.x, this.y, this.z, this.yaw, this.pitch);
	}

	/**
	 * Leaves out yaw and pitch, so two places that differ only in view give the same string.
	 */
	public String getLocString() {
		return this.world + ";" + this.x + ";" + this.y + ";" + this.z;
	}

	public int getBlockX() {
		return getLocation().getBlockX();
	}

	public int getBlockY() {
		return getLocation().getBlockY();
	}

	public int getBlockZ() {
		return getLocation().getBlockZ();
	}

	public void teleportTo(Player p) {
		p.teleport(getLocation());
	}
}
