/*
 * Checks that a held enchanted sword added as a reward is granted once per finish under OAll.
 * After switching to OOneInAll, the chooser menu grants one copy on the first click and closes, so
 * the second click finds no inventory open and bob ends with two swords in all.
 */
package org.BrateDex;

import static org.BrateDex.Server.expect;
import static org.BrateDex.Server.run;

import org.junit.Test;

public class RewardTest {
	@Test
	public void aHeldItemIsGrantedToAllOrChosenOnce() throws Exception {
		Server.clean();
		run(Server.COURSE, "alex hold DIAMOND_SWORD 1 DAMAGE_ALL 7", "alex /parkour edit a", "alex click 5", "alex click 8");
		expect(run("connect bob", "bob /parkour join a", "bob tp 15.5 64 0.5", "tick 101", "bob show", "bob /parkour edit a", "bob click 6",
				"bob click 4", "bob /parkour join a", "bob tp 15.5 64 0.5", "tick 101", "bob click 0", "bob click 0", "bob show"),
				"New best time!", "0: DIAMOND_SWORD x1 {DAMAGE_ALL=7}", "REWARD_SELECTION: OOneInAll", "opens \"Choose a reward\"",
				"closes \"Choose a reward\"", "no inventory is open", "0: DIAMOND_SWORD x1 {DAMAGE_ALL=7}\n[bob]   1: DIAMOND_SWORD x1 {DAMAGE_ALL=7}\n[bob]   armour");
	}
}
