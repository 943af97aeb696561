// Stand-in for the Minecraft server.
package org.bukkit.util;

/**
 * No equals or hashCode here, so vectors compare by identity, unlike Bukkit.
 */
public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public Vector add(Vector v) {
		this.x += v.x;
		this.y += v.y;
		this.z += v.z;
		return this;
	}

	public Vector subtract(Vector v) {
		return add(v.clone().multiply(-1));
	}

	public Vector multiply(double m) {
		this.x *= m;
		this.y *= m;
		this.z *= m;
		return this;
	}

	@Override
	public Vector clone() {
		return new Vector(this.x, this.y, this.z);
	}

	@Override
	public String toString() {
		return this.x + "," + this.y + "," + this.z;
	}
}
