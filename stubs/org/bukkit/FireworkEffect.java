// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private boolean flicker, trail;
	private final List<Color> colors = new ArrayList<>(), fades = new ArrayList<>();
	private Type type = Type.BALL;

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private final FireworkEffect effect = new FireworkEffect();

		public Builder flicker(boolean flicker) {
			this.effect.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.effect.trail = trail;
			return this;
		}

		public Builder withColor(Color color) {
			this.effect.colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			this.effect.fades.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.effect.type = type;
			return this;
		}

		/**
		 * This hands back the builder's own effect, even with no colour; Bukkit throws when no
		 * colour was added and builds a new immutable effect.
		 */
		public FireworkEffect build() {
			return this.effect;
		}
	}

	public List<Color> getColors() {
		return this.colors;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new HashMap<>();
		map.put("flicker", this.flicker);
		map.put("trail", this.trail);
		map.put("colors", new ArrayList<>(this.colors));
		map.put("fade-colors", new ArrayList<>(this.fades));
		map.put("type", this.type.name());
		return map;
	}

	@Override
	public String toString() {
		return this.type + " colors " + this.colors + " fade " + this.fades + (this.flicker ? " flicker" : "") + (this.trail ? " trail" : "");
	}
}
