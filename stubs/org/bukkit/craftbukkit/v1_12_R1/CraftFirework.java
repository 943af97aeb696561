// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftFirework implements Firework {
	private final Location location;
	private FireworkMeta meta = new CraftItemMeta();

	CraftFirework(Location location) {
		this.location = location;
	}

	@Override
	public FireworkMeta getFireworkMeta() {
		return (FireworkMeta) this.meta.clone();
	}

	@Override
	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = (FireworkMeta) meta.clone();
	}

	@Override
	public String toString() {
		// Shows only position and effects, in a form of this stub's own.
		return "FIREWORK at " + this.location.getX() + " " + this.location.getY() + " " + this.location.getZ() + " " + this.meta.getEffects();
	}
}
