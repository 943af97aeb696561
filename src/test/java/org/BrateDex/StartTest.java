/*
 * Runs each /parkour sub-command, including a second create of the same name, a rename and calls
 * with too few arguments, and checks the answers in order. A second process then shows that course
 * b is loaded again from its file and that the old name a no longer exists.
 */
package org.BrateDex;

import static org.BrateDex.Server.expect;
import static org.BrateDex.Server.run;

import org.junit.Test;

public class StartTest {
	@Test
	public void commandsAnswerAndTheCourseIsLoadedAgain() throws Exception {
		Server.clean();
		expect(run("connect alex", "alex /parkour create a", "alex /parkour create a", "alex /parkour status a", "alex /parkour top a",
				"alex /parkour rename a b", "alex /parkour join b", "alex /parkour top a", "alex /parkour top", "alex /parkour leave"),
				"Course a created.", "There is a course named a already.", "====", "The spawn is not set.", "The finish is not set.",
				"has not passed a test run", "Nobody has finished", "Course renamed to b.", "This course is not set up yet.",
				"There is no course named a.", "/parkour create|edit", "You are not on a course.");
		expect(run("connect alex", "alex /parkour status b", "alex /parkour status a"), "The spawn is not set.", "There is no course named a.");
	}
}
