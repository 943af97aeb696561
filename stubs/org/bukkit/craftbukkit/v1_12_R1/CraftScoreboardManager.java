// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class CraftScoreboardManager implements ScoreboardManager {
	private final Scoreboard main = new CraftScoreboard();

	@Override
	public Scoreboard getMainScoreboard() {
		return this.main;
	}

	private static class CraftScoreboard implements Scoreboard {
		private final HashMap<String, Team> teams = new HashMap<>();

		@Override
		public Team getTeam(String name) {
			return this.teams.get(name);
		}

		@Override
		public Team registerNewTeam(String name) {
			// A name already in use replaces its team here; Bukkit throws
			// IllegalArgumentException.
			Team team = new CraftTeam();
			this.teams.put(name, team);
			return team;
		}
	}

	private static class CraftTeam implements Team {
		private final HashSet<String> entries = new HashSet<>();

		@Override
		public void addEntry(String entry) {
			this.entries.add(entry);
		}

		@Override
		public boolean removeEntry(String entry) {
			return this.entries.remove(entry);
		}
	}
}
