/*
 * Builds course a through the setup menu and checks that it cannot be joined until the test run
 * has passed and the course is saved. A second console process then checks that the saved course
 * loads as ready. That second process also checks that switching LEAVE_ITEM off removes the Leave
 * item from bob's next join.
 */
package org.BrateDex;

import static org.BrateDex.Server.expect;
import static org.BrateDex.Server.run;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SetupTest {
	@Test
	public void theMenuSetsUpTestsAndSavesTheCourse() throws Exception {
		Server.clean();
		String out = run(Server.PLACES, "alex /parkour status a", "connect bob", "bob /parkour join a", Server.TESTED, "alex /parkour status a");
		expect(out, "Set the spawn: done.", "Add a checkpoint: done.", "Set area corner 2: done.", "has not passed a test run",
				"[bob] [Parkour] This course has to pass a test run first.", "[alex] teleported to 0.5 64.0 0.5", "[alex] teleported to 20.0 70.0 5.0",
				"opens \"Parkour setup: a\"", "Save: done.", "The course is ready.");
		assertFalse(out.contains("The spawn is not set."));
		// Starts a new process, so the course must come from its saved file; alex's click 6 then
		// click 0 turns LEAVE_ITEM off before bob joins again.
		out = run("connect alex", "connect bob", "alex /parkour status a", "bob /parkour join a", "bob show", "bob /parkour leave",
				"alex /parkour edit a", "alex click 6", "alex click 0", "bob tp 3 64 3", "bob /parkour join a", "bob show");
		expect(out, "The course is ready.", "[bob] teleported to 0.5 64.0 0.5", "\"Leave\"", "LEAVE_ITEM: false", "[bob] teleported", "inventory");
		// After the setting is off, bob's join must show no Leave item.
		assertFalse(out.substring(out.lastIndexOf("LEAVE_ITEM: false")).contains("\"Leave\""));
		// The stop takes bob off the course, back to where he joined.
		expect(out.substring(out.lastIndexOf("LEAVE_ITEM: false")), "[bob] teleported to 0.5 64.0 0.5", "[bob] teleported to 3.0 64.0 3.0");
	}
}
