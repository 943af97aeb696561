package org.BrateDex.Core.Resource;

import java.util.HashMap;

public class Defaults {
	/**
	 * A new map at each call, so courses never share one.
	 */
	public static HashMap<String, Object> getDefSettings() {
		HashMap<String, Object> s = new HashMap<>();
		s.put("LEAVE_ITEM", true);
		s.put("RESPAWN_ITEM", true);
		s.put("HITEM", true);
		s.put("TPBACKONFINISH", true);
		s.put("REWARD_SELECTION", "OAll");
		s.put("TPBACKDELAY", 5);
		s.put("FORCE", 200);
		s.put("COSTS", 0);
		s.put("Y-LIMIT", 0);
		return s;
	}

	/**
	 * The block of each action by its 1.12 material name; LAUNCH also has its HEIGHT.
	 */
	public static HashMap<String, HashMap<String, Object>> getDefBlocks() {
		HashMap<String, HashMap<String, Object>> b = new HashMap<>();
		String[][] types = {{"REPULSION", "SPONGE"}, {"DEATH_BLOCK", "STATIONARY_LAVA"}, {"SPEED", "EMERALD_BLOCK"}, {"JUMP_BOOST", "GOLD_BLOCK"},
				{"BLINDNESS", "COAL_BLOCK"}, {"NOSPRINT", "SOUL_SAND"}, {"LAUNCH", "SLIME_BLOCK"}, {"FREEZE", "PACKED_ICE"}, {"CLIMB", "VINE"}};
		for (String[] t : types) {
			HashMap<String, Object> action = new HashMap<>();
			action.put("TYPE", t[1]);
			b.put(t[0], action);
		}
		b.get("LAUNCH").put("HEIGHT", 2);
		return b;
	}
}
