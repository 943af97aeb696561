package org.BrateDex;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.Scanner;
import java.util.stream.Stream;

/**
 * Runs the stand-in server's console as a user does, in a JVM of its own.
 */
public class Server {
	/** A course "a" with its spawn, two checkpoints, finish and area. */
	public static final String PLACES = String.join("\n", "connect alex", "alex /parkour create a", "alex /parkour edit a", "alex click 0",
			"alex tp 5.5 64 0.5", "alex click 2", "alex tp 10.5 64 0.5", "alex click 2", "alex tp 15.5 64 0.5", "alex click 1", "alex tp -5 60 -5",
			"alex click 3", "alex tp 20 70 5", "alex click 4");
	/** The test run through both checkpoints to the finish, then save. */
	public static final String TESTED = String.join("\n", "alex click 7", "tick", "alex tp 5.5 64 0.5", "tick", "alex tp 10.5 64 0.5", "tick",
			"alex tp 15.5 64 0.5", "tick", "alex click 8");
	public static final String COURSE = PLACES + "\n" + TESTED;

	/** Removes the plug-in's data folder. */
	public static void clean() throws Exception {
		File plugins = new File("plugins");
		if (plugins.exists()) {
			try (Stream<java.nio.file.Path> files = Files.walk(plugins.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
	}

	public static String run(String... lines) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.craftbukkit.v1_12_R1.Console").redirectErrorStream(true).start();
		try (Writer in = new OutputStreamWriter(p.getOutputStream(), StandardCharsets.UTF_8)) {
			in.write(String.join("\n", lines) + "\n");
		}
		try (Scanner out = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			return out.hasNext() ? out.next() : "";
		}
	}

	/** Each part must be printed, in this order. */
	public static void expect(String out, String... parts) {
		int at = 0;
		for (String part : parts) {
			at = out.indexOf(part, at);
			assertTrue("missing " + part + " in\n" + out, at >= 0);
		}
	}
}
