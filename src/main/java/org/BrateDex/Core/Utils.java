package org.BrateDex.Core;

import java.util.Map;

public class Utils {
	/**
	 * The first key whose value equals value, or null when there is none.
	 */
	public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
		for (Map.Entry<K, V> e : map.entrySet()) {
			if (value.equals(e.getValue())) {
				return e.getKey();
			}
		}
		return null;
	}

	/**
	 * Hours, minutes, seconds and four-digit milliseconds, as the leaderboard shows a time.
	 */
	public static String formatTime(long time) {
		long secs = time / 1000;
		return secs / 3600 + ":" + secs / 60 % 60 + ":" + secs % 60 + "::" + String.format("%04d", time % 1000);
	}
}
