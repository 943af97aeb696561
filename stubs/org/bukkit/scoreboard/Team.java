// Stand-in for the Minecraft server.
package org.bukkit.scoreboard;

public interface Team {
	void addEntry(String entry);

	boolean removeEntry(String entry);
}
