// Stand-in for the Minecraft server.
package org.bukkit.configuration;

import java.util.Set;

/**
 * Declares only four of Bukkit's section methods.
 */
public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	String getString(String path);

	boolean getBoolean(String path);

	ConfigurationSection getConfigurationSection(String path);
}
