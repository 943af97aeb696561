// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final File dataFolder;
	private FileConfiguration config;

	protected JavaPlugin() {
		// Reads plugin.yml itself, while in Bukkit the plugin loader supplies the description.
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		this.dataFolder = new File("plugins", description.get("name").toString());
	}

	public File getDataFolder() {
		return this.dataFolder;
	}

	/** Writes the config.yml that the jar holds into the data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(this.dataFolder, "config.yml");
		if (file.exists()) return;
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			this.dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			File file = new File(this.dataFolder, "config.yml");
			// Reads the jar's config only when no file exists, while Bukkit also sets it as
			// defaults under the file's values.
			try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
				this.config = new FileConfiguration((Map<?, ?>) new Yaml().load(in));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return this.config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
