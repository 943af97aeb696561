// Stand-in for the Minecraft server.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;
	private final boolean ambient, particles;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.particles = particles;
	}

	public PotionEffectType getType() {
		return this.type;
	}

	public int getDuration() {
		return this.duration;
	}

	/** The same effect one tick later. */
	public PotionEffect tick() {
		return new PotionEffect(this.type, this.duration - 1, this.amplifier, this.ambient, this.particles);
	}

	@Override
	public String toString() {
		// Shown as name, amplifier and ticks, while Bukkit's format differs and never says
		// endless.
		return this.type.getName() + " " + this.amplifier + " (" + (this.duration > 1000000 ? "endless" : this.duration + " ticks") + ")";
	}
}
