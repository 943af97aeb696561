package org.BrateDex.Core.Resource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Reward implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum RewardType {
		/**
		 * An item: MATERIAL, AMOUNT and ENCHANTS, rows of {enchantment name, level, whether the
		 * level limit is ignored}.
		 */
		ITEM;

		public HashMap<String, Object> getSettings() {
			HashMap<String, Object> s = new HashMap<>();
			s.put("MATERIAL", "STONE");
			s.put("AMOUNT", 1);
			s.put("ENCHANTS", new Object[0][]);
			return s;
		}
	}

	private final RewardType type;
	private final HashMap<String, Object> settings = new HashMap<>();

	public Reward(RewardType type) {
		this.type = type;
	}

	public RewardType getType() {
		return this.type;
	}

	public HashMap<String, Object> getSettings() {
		return this.settings;
	}

	/**
	 * Takes the keys of set that this reward lacks; its own values stay.
	 */
	public void setSettings(HashMap<String, Object> set) {
		for (Map.Entry<String, Object> e : set.entrySet()) {
			this.settings.putIfAbsent(e.getKey(), e.getValue());
		}
	}
}
