// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;

public class CraftBlock implements Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private String[] lines;
	private String owner;

	CraftBlock(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setType(Material.AIR);
	}

	@Override
	public Material getType() {
		return this.type;
	}

	@Override
	public void setType(Material type) {
		this.type = type;
		this.lines = new String[] {"", "", "", ""};
		this.owner = null;
	}

	@Override
	public Location getLocation() {
		return new Location(this.world, this.x, this.y, this.z);
	}

	@Override
	public Block getRelative(BlockFace face) {
		return this.world.getBlockAt(this.x + face.getModX(), this.y + face.getModY(), this.z + face.getModZ());
	}

	/** A copy of the block, written back by update() while the block keeps its type. */
	@Override
	public BlockState getState() {
		if (this.type == Material.SIGN_POST || this.type == Material.WALL_SIGN) return new SignState();
		return this.type == Material.SKULL ? new SkullState() : new State();
	}

	private class State implements BlockState {
		private final Material stateType = type;

		@Override
		public boolean update() {
			return type == this.stateType;
		}
	}

	private class SignState extends State implements Sign {
		private final String[] stateLines = lines.clone();

		@Override
		public String getLine(int index) {
			return this.stateLines[index];
		}

		@Override
		public void setLine(int index, String line) {
			this.stateLines[index] = line;
		}

		@Override
		public boolean update() {
			if (!super.update()) return false;
			lines = this.stateLines.clone();
			return true;
		}
	}

	private class SkullState extends State implements Skull {
		private String stateOwner = owner;

		@Override
		public String getOwner() {
			return this.stateOwner;
		}

		@Override
		public boolean setOwner(String name) {
			// Takes any name of up to 16 characters without looking the player up, while
			// CraftBukkit also fails for a name it cannot resolve to a profile.
			if (name != null && name.length() > 16) return false;
			this.stateOwner = name;
			return true;
		}

		@Override
		public boolean update() {
			if (!super.update()) return false;
			owner = this.stateOwner;
			return true;
		}
	}

	@Override
	public String toString() {
		// Lists position, type, sign lines and skull owner, a format of this stub rather than
		// CraftBukkit's.
		return this.x + " " + this.y + " " + this.z + " " + this.type + (getState() instanceof Sign ? " " + Arrays.toString(this.lines) : "")
				+ (this.type == Material.SKULL ? " owner " + this.owner : "");
	}
}
