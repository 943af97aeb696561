/*
 * Plays course a through a new console process per test, after clearing the data folder, and
 * checks the printed output in order. The tests cover keeping the best time and dropping a left
 * run, and checkpoints that count only in order. They also cover the area bounds, the course items
 * with drop, place and break cancelled, and the effect of each action block.
 */
package org.BrateDex;

import static org.BrateDex.Server.expect;
import static org.BrateDex.Server.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {
	@Before
	public void clean() throws Exception {
		Server.clean();
	}

	@Test
	public void finishesKeepTheFastestTimeAndALeftRunKeepsNone() throws Exception {
		// At 50 ms a tick, the 10 ticks before the first finish give 500 ms, printed 0:0:0::0500.
		// The second run waits 30 ticks (0:0:1::...) and beats nothing. The third reaches the
		// finish at once and sets a new best starting 0:0:0::0. The tick 100 and tick 101 steps
		// wait out the 5-second TPBACKDELAY, after which bob is sent back to 3 64 3, where he
		// joined.
		String out = run(Server.COURSE, "connect bob", "bob hold DIAMOND", "bob tp 3 64 3", "bob /parkour join a", "bob show", "tick 10",
				"bob tp 15.5 64 0.5", "tick", "bob show", "tick 100", "bob show", "bob /parkour top a",
				"bob /parkour join a", "tick 30", "bob tp 15.5 64 0.5", "tick 101",
				"bob /parkour join a", "bob tp 15.5 64 0.5", "tick 101", "bob /parkour top a",
				"bob /parkour join a", "tick", "bob /parkour leave", "bob /parkour top a");
		expect(out, "[bob] teleported to 0.5 64.0 0.5", "\"Leave\"", "\"Players: ghosts\"", "\"Back to the checkpoint\"",
				"[bob] inventory\n[bob]   armour", "[bob] teleported to 3.0 64.0 3.0", "New best time!", "Your time: 0:0:0::05", "DIAMOND x1",
				"# 1 -> bob : 0:0:0::05", "You did not beat your best time.", "Best time: 0:0:0::05", "Your time: 0:0:1::",
				"New best time!", "Your time: 0:0:0::0", "# 1 -> bob : 0:0:0::0");
		// Three finished runs print three Your time lines; the fourth run, which he left, prints
		// none.
		assertEquals(3, out.split("Your time").length - 1);
		// Only bob has a time, so the last leaderboard has no second rank.
		assertFalse(out.substring(out.lastIndexOf("===== Best times")).contains("# 2"));
	}

	@Test
	public void checkpointsCountInOrderAndTheAreaIsKept() throws Exception {
		// Touching the second checkpoint (10.5) before the first does not count, so the slot 7
		// item sends bob to the spawn; after both, in order, it sends him to 10.5. With area
		// corners -5 60 -5 and 20 70 5, z 6 is outside and sends him back to the checkpoint, while
		// the corner 20 70 5 itself is inside and he stays.
		expect(run(Server.COURSE, "connect bob", "bob /parkour join a", "bob tp 10.5 64 0.5", "tick", "bob use 7", "bob tp 5.5 64 0.5", "tick",
				"bob tp 10.5 64 0.5", "tick", "bob use 7", "bob tp 20 70 6", "tick", "bob tp 20 70 5", "tick", "bob show"),
				"[bob] teleported to 0.5 64.0 0.5", "[bob] teleported to 0.5 64.0 0.5", "[bob] teleported to 10.5 64.0 0.5",
				"[bob] teleported to 10.5 64.0 0.5", "[bob] at 20.0 70.0 5.0");
	}

	@Test
	public void courseItemsWorkAndNothingIsDroppedPlacedOrBroken() throws Exception {
		// alex is on the course too, so bob's use 4 hides alex and then shows everyone again; use
		// 1 takes bob off the course, after which the drop and the place go through.
		String out = run(Server.COURSE, "connect bob", "alex /parkour join a", "bob /parkour join a", "bob drop", "bob place 3 64 3 STONE",
				"bob break 0 63 0", "bob use 4", "bob show", "bob use 4", "bob show", "bob use 1", "bob hold STONE", "bob drop",
				"bob place 3 64 3 STONE", "block 3 64 3");
		expect(out, "PlayerDropItemEvent cancelled", "BlockPlaceEvent cancelled", "BlockBreakEvent cancelled", "hidden players [alex]", "\"Players: hidden\"",
				"hidden players []", "\"Players: visible\"", "[bob] teleported to 0.5 64.0 0.5", "block 3 64 3 STONE");
		// Only the three events made while bob is on the course are cancelled.
		assertEquals(3, out.split("cancelled").length - 1);
	}

	@Test
	public void courseBlocksActOnThePlayer() throws Exception {
		// Each block matches an action in the default block table, e.g. SLIME_BLOCK is LAUNCH with
		// HEIGHT 2, seen as velocity 0.0,2.0,0.0. PACKED_ICE sets walk speed 0.0, which is back at
		// 0.2 after 60 ticks. The lava sends bob back to the spawn at 0.5 64 0.5.
		expect(run(Server.COURSE, "connect bob", "set 2 63 0 EMERALD_BLOCK", "set 3 63 0 GOLD_BLOCK", "set 4 63 0 COAL_BLOCK",
				"set 6 63 0 SOUL_SAND", "set 7 63 0 SLIME_BLOCK", "set 8 63 0 PACKED_ICE", "set 9 65 1 VINE", "set 12 62 3 SPONGE",
				"set 11 64 0 STATIONARY_LAVA", "bob /parkour join a", "bob tp 2.5 64 0.5", "tick", "bob tp 3.5 64 0.5", "tick",
				"bob tp 4.5 64 0.5", "tick", "bob tp 6.5 64 0.5", "tick", "bob show", "bob tp 7.5 64 0.5", "tick 16", "bob show",
				"bob tp 8.5 64 0.5", "tick", "bob show", "tick 60", "bob show", "bob tp 9.5 64 0.5", "tick", "bob show",
				"bob tp 12.5 64 1.5", "tick", "bob show", "bob tp 11.5 64 0.5", "tick"),
				"effects [SPEED 2 (12 ticks), JUMP 4 (13 ticks), BLINDNESS 2 (29 ticks), SLOW 2 (endless)]", "velocity 0.0,2.0,0.0",
				"walk speed 0.0", "walk speed 0.2", "velocity 0.0,0.3,0.0", "velocity 1.0,4.0,-3.0", "[bob] teleported to 0.5 64.0 0.5");
	}
}
