// Stand-in for the Minecraft server.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/** A YAML tree read with snakeyaml; a path joins keys with dots. */
public class FileConfiguration implements ConfigurationSection {
	private final Map<?, ?> data;

	public FileConfiguration(Map<?, ?> data) {
		this.data = data;
	}

	private Object get(String path) {
		Object node = this.data;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Set<String> getKeys(boolean deep) {
		// The deep flag is ignored, so only top-level keys come back; Bukkit also lists nested
		// paths when it is true.
		return (Set<String>) this.data.keySet();
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<?, ?>) value) : null;
	}
}
