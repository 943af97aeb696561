/*
 * Sets up a skull wall from the settings menu by placing and breaking signs and a skull and ending
 * with the chat word ok, then lets alex and bob finish and reads the wall blocks. alex, who
 * finishes first, is #1 on the sign at 20 64 0. Its skull, broken during setup and set again
 * later, stays without an owner. The sign at 21 64 0, also broken during setup, stays blank, while
 * bob is #2 at 22 64 0 with his head on the skull bound above it.
 */
package org.BrateDex;

import static org.BrateDex.Server.expect;
import static org.BrateDex.Server.run;

import org.junit.Test;

public class SkullWallTest {
	@Test
	public void theWallIsSetUpAndShowsTheBestTimes() throws Exception {
		Server.clean();
		expect(run(Server.COURSE, "alex /parkour edit a", "alex click 6", "alex click 8", "alex place 20 64 0 WALL_SIGN", "tick",
				"alex place 21 64 0 WALL_SIGN", "alex place 20 65 0 SKULL", "alex break 20 65 0", "alex place 21 64 0 WALL_SIGN",
				"alex break 21 64 0", "alex place 22 64 0 WALL_SIGN", "set 22 65 0 SKULL", "alex use 0 22 65 0", "set 20 65 0 SKULL",
				"set 21 64 0 WALL_SIGN", "alex chat hello", "alex chat ok", "tick", "alex /parkour edit a", "alex click 8", "connect bob",
				"alex /parkour join a", "bob /parkour join a", "tick 2", "alex tp 15.5 64 0.5", "tick 10", "bob tp 15.5 64 0.5", "tick 101",
				"block 20 64 0", "block 20 65 0", "block 21 64 0", "block 22 64 0", "block 22 65 0"),
				"Skull wall editing:", "Type ok when you are done.", "packet PacketPlayOutCloseWindow", "BlockPlaceEvent cancelled",
				"<alex> hello", "opens \"Parkour settings: a\"", "Save: done.", "block 20 64 0 WALL_SIGN [#1, alex, 0:0:0::",
				"block 20 65 0 SKULL owner null", "block 21 64 0 WALL_SIGN [, , , ]", "block 22 64 0 WALL_SIGN [#2, bob, 0:0:0::",
				"block 22 65 0 SKULL owner bob");
	}
}
