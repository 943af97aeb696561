// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** Blocks kept in a map; a block never set is AIR. */
public class CraftWorld implements World {
	private final String name;
	private final HashMap<String, CraftBlock> blocks = new HashMap<>();
	/** Entities spawned in this tick; the console launches them at its end. */
	public final List<Entity> spawned = new ArrayList<>();

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return this.blocks.computeIfAbsent(x + " " + y + " " + z, key -> new CraftBlock(this, x, y, z));
	}

	@Override
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity entity = new CraftFirework(loc);
		this.spawned.add(entity);
		return entity;
	}
}
