// Stand-in for the Minecraft server.
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int rgb) {
		// High bits are masked off here; Bukkit's fromRGB throws on them instead.
		this.rgb = rgb & 0xFFFFFF;
	}

	public static Color fromRGB(int rgb) {
		return new Color(rgb);
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red << 16 | green << 8 | blue);
	}

	public static Color fromBGR(int blue, int green, int red) {
		return fromRGB(red, green, blue);
	}

	public int asRGB() {
		return this.rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", this.rgb);
	}
}
