/*
 * Starts and stops the parkour plug-in and answers its /parkour command. On enable it reads the
 * prefix and message texts from the config and loads each serialized .course file from the courses
 * folder into Parkour.courses. It then registers the play and menu listeners and fills the skull
 * walls. On disable it takes every player off their course. onCommand reads the sub-command from
 * args[0], looks up the course named in args[1] and hands the work to that course or to the setup
 * menu, answering with the configured messages.
 */
package org.BrateDex.Core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.BrateDex.Core.Resource.Parkour;
import org.BrateDex.Handlers.ParkourHandler;
import org.BrateDex.Handlers.SkullWallUpdater;
import org.Pelbezo.Maps.CourseSelect;
import org.Pelbezo.Maps.RewardSelect;
import org.Pelbezo.Maps.Properties.Settings;
import org.Pelbezo.Maps.Properties.SkullwallSetup;
import org.Pelbezo.Maps.Setup.MainMenu;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	public static Core core;
	public static String prefix;
	public static HashMap<String, String> messages = new HashMap<>();
	/**
	 * Set while the plug-in is disabled, so players who leave then keep no time.
	 */
	public static boolean disabling = false;
	/**
	 * Shows the best times on every course's skull wall.
	 */
	public static SkullWallUpdater skullWallUpdater;

	@Override
	public void onEnable() {
		core = this;
		// Static, so it is reset here in case an earlier disable in the same JVM left it true.
		disabling = false;
		saveDefaultConfig();
		prefix = getConfig().getString("Prefix");
		// Copies each direct key under Messages, so a text is later looked up by its bare key,
		// e.g. NOTPLAYING or USAGE.
		for (String key : getConfig().getConfigurationSection("Messages").getKeys(false)) {
			messages.put(key, getConfig().getString("Messages." + key));
		}
		Parkour.needsTest = getConfig().getBoolean("Parkour.NeedTest");
		CourseSelect.coursePath = new File(getDataFolder(), "courses");
		CourseSelect.coursePath.mkdirs();
		CourseSelect.path = CourseSelect.coursePath.getPath();
		// A file that fails to read or cast is printed and skipped, and the other files still
		// load; check(false) brings older courses up to date with the current settings, as
		// CourseTest checks.
		for (File file : CourseSelect.coursePath.listFiles()) {
			if (!file.getName().endsWith(".course")) continue;
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				Parkour course = (Parkour) in.readObject();
				course.check(false);
				Parkour.courses.add(course);
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		for (Listener l : new Listener[] {new ParkourHandler(), new SkullwallSetup(), new MainMenu(), new Settings(), new RewardSelect()}) {
			Bukkit.getPluginManager().registerEvents(l, this);
		}
		skullWallUpdater = new SkullWallUpdater();
		skullWallUpdater.update();
	}

	@Override
	public void onDisable() {
		disabling = true;
		// Walks a copy of the keys, so leave() may change Parkour.playing during the loop.
		for (Player p : new ArrayList<>(Parkour.playing.keySet())) {
			Parkour.playing.get(p).leave(p);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player p = (Player) sender;
		// With no arguments sub is empty, which matches no sub-command and ends in USAGE below.
		String sub = args.length > 0 ? args[0].toLowerCase() : "";
		if (sub.equals("leave")) {
			if (Parkour.playing.containsKey(p)) {
				Parkour.playing.get(p).leave(p);
			} else {
				p.sendMessage(prefix + messages.get("NOTPLAYING"));
			}
			return true;
		}
		// rename needs three arguments (rename, old name, new name) and the others need two, so
		// "/parkour top" alone gets the USAGE text.
		if (args.length < (sub.equals("rename") ? 3 : 2) || !sub.matches("create|edit|join|top|status|rename")) {
			p.sendMessage(prefix + messages.get("USAGE"));
			return true;
		}
		Parkour course = Parkour.getByName(args[1]);
		// create needs a free name, the others a course.
		if (sub.equals("create") != (course == null)) {
			// With no course the name is UNKNOWN; otherwise create met an existing course and gets
			// EXISTS, with {name} replaced by args[1].
			p.sendMessage(prefix + messages.get(course == null ? "UNKNOWN" : "EXISTS").replace("{name}", args[1]));
			return true;
		}
		try {
			switch (sub) {
			case "create":
				course = new Parkour(args[1], p);
				// save() only replaces a listed course, so the new one is listed first.
				Parkour.courses.add(course);
				// check(true) writes the new course's file, as after a rename below.
				course.check(true);
				p.sendMessage(prefix + messages.get("CREATED").replace("{name}", args[1]));
				break;
			case "edit":
				MainMenu.gui(p, course);
				break;
			case "join":
				// A player may be on one course at a time; one already in Parkour.playing gets
				// PLAYING and joins nothing.
				if (Parkour.playing.containsKey(p)) {
					p.sendMessage(prefix + messages.get("PLAYING"));
				} else {
					course.join(p);
				}
				break;
			case "top":
				p.sendMessage(course.getLeader());
				break;
			case "status":
				p.sendMessage(course.getState());
				break;
			case "rename":
				course.rename(args[2]);
				// rename() deletes the old file; check(true) writes the one under the new name.
				course.check(true);
				p.sendMessage(prefix + messages.get("RENAMED").replace("{name}", args[2]));
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
}
