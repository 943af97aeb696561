/*
 * Checks course behaviour by running the console inside this JVM, so the test can reach Parkour
 * objects between console lines. The first test builds course a, adds a DIAMOND reward to the
 * first checkpoint and a red firework directly, then checks that the reward is given at that
 * checkpoint and the firework goes off at the finish. The second test checks that check(false)
 * fills removed settings and takes COSTS from WITHDRAWAL. It also checks that check(false) fills
 * reward defaults and replaces the enchantment name GONE.
 */
package org.BrateDex;

import static org.BrateDex.Server.expect;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;

import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Core.Resource.Reward;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.craftbukkit.v1_12_R1.Console;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the console in this JVM, to reach the plug-in's own objects between its lines.
 */
public class CourseTest {
	@BeforeClass
	public static void start() throws Exception {
		// Runs once for the class; clean() first removes the data folder, so the console starts
		// without saved courses.
		Server.clean();
		Console.start();
	}

	/**
	 * Captures what the console prints for these lines and restores System.out even when a line
	 * throws; one argument may hold several lines joined by \n, as Server.COURSE does.
	 */
	private static String lines(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			for (String line : String.join("\n", lines).split("\n")) {
				Console.line(line);
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/**
	 * setSettings only adds keys the reward lacks, so this reward starts with just the one key.
	 */
	private static Reward reward(String key, Object value) {
		Reward r = new Reward(Reward.RewardType.ITEM);
		HashMap<String, Object> set = new HashMap<>();
		set.put(key, value);
		r.setSettings(set);
		return r;
	}

	@Test
	public void aCheckpointGrantsItsRewardAndTheFinishLaunchesFireworks() throws Exception {
		lines(Server.COURSE);
		Parkour course = Parkour.getByName("a");
		Reward diamonds = reward("MATERIAL", "DIAMOND");
		// Adds the other ITEM defaults, e.g. AMOUNT 1, while MATERIAL stays DIAMOND.
		diamonds.setSettings(diamonds.getType().getSettings());
		course.getCPRew().get(course.getCPs().get(0)).add(diamonds);
		course.setFireworks(Collections.singletonList(FireworkEffect.builder().withColor(Color.fromRGB(0xFF0000)).build()));
		// The first show, taken at the second checkpoint (10.5), lists INK and comes before any
		// DIAMOND line. DIAMOND x1 appears only after bob reaches the first checkpoint at 5.5 64
		// 0.5. The finish at 15.5 64 0.5 launches the firework.
		expect(lines("connect bob", "bob /parkour join a", "bob tp 10.5 64 0.5", "tick", "bob show", "bob tp 5.5 64 0.5", "tick", "bob show",
				"bob tp 15.5 64 0.5", "tick"), "[bob]   1: INK", "[bob]   0: DIAMOND x1", "launched FIREWORK at 17.5 64.0 2.5 [BALL colors [#FF0000] fade []]");
	}

	@Test
	public void checkMendsAnOlderCourse() throws Exception {
		// A course made directly, outside the console, by a player named t.
		Parkour course = new Parkour("old", new CraftPlayer("t", null));
		course.getSettings().remove("TPBACKDELAY");
		course.getSettings().remove("COSTS");
		course.getSettings().put("WITHDRAWAL", 7);
		Reward r = reward("ENCHANTS", new Object[][] {{"GONE", 2, false}, {"DAMAGE_ALL", 3, false}});
		course.getRew().add(r);
		course.check(false);
		// 5 is the TPBACKDELAY default; COSTS takes the 7 put under WITHDRAWAL, which check
		// removes.
		assertEquals(5, course.getSettings().get("TPBACKDELAY"));
		assertEquals(7, course.getSettings().get("COSTS"));
		assertFalse(course.getSettings().containsKey("WITHDRAWAL"));
		assertEquals("STONE", r.getSettings().get("MATERIAL"));
		assertArrayEquals(new Object[][] {{"ARROW_INFINITE", 2, false}, {"DAMAGE_ALL", 3, false}}, (Object[][]) r.getSettings().get("ENCHANTS"));
	}
}
