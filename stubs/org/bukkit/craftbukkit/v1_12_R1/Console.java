// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays the server: enables the plug-in that plugin.yml names, then takes one action a line from
 * standard input (README lists them) until the end or "stop", and disables it.
 */
public class Console {
	private static final CraftWorld world = (CraftWorld) Bukkit.getWorld("world");
	private static final HashMap<String, CraftPlayer> players = new HashMap<>();
	private static JavaPlugin plugin;
	private static Map<?, ?> commands;
	private static long lastTick;
	/** The thread that runs the ticks and the plug-in's events; chat comes on another. */
	public static Thread mainThread;

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			line(line);
		}
		plugin.onDisable();
	}

	public static void start() throws ReflectiveOperationException {
		mainThread = Thread.currentThread();
		Map<?, ?> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void line(String line) throws InterruptedException {
		String[] w = line.trim().split(" +");
		if (w[0].isEmpty() || w[0].startsWith("#")) return;
		try {
			switch (w[0]) {
			case "connect":
				players.put(w[1], new CraftPlayer(w[1], new Location(world, 0.5, 64, 0.5)));
				return;
			case "set":
				block(w, 1).setType(Material.valueOf(w[4]));
				return;
			case "block":
				System.out.println("block " + block(w, 1));
				return;
			case "tick":
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					tick();
				}
				return;
			}
			player(players.get(w[0]), w, line.trim());
		} catch (RuntimeException e) {
			System.out.println("? " + line + ": " + e);
		}
	}

	private static void player(CraftPlayer p, String[] w, String line) throws InterruptedException {
		CraftPlayerInventory inv = (CraftPlayerInventory) p.getInventory();
		if (w[1].startsWith("/")) {
			String label = w[1].substring(1);
			// When onCommand returns false, the real server sends the command's usage from
			// plugin.yml if one is set; this prints Unknown command instead.
			if (!commands.containsKey(label) || !plugin.onCommand(p, new Command(label), label, Arrays.copyOfRange(w, 2, w.length))) {
				p.sendMessage("Unknown command: " + line);
			}
			return;
		}
		Block b;
		switch (w[1]) {
		case "tp":
			p.move(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), w.length > 5 ? Float.parseFloat(w[5]) : 0, 0));
			break;
		case "chat":
			String text = line.split(" +", 3)[2];
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
			Thread async = new Thread(() -> call(chat, false));
			async.start();
			async.join();
			if (!chat.isCancelled()) System.out.println("<" + p.getName() + "> " + text);
			break;
		case "use":
			inv.setHeldItemSlot(Integer.parseInt(w[2]));
			b = w.length > 5 ? block(w, 3) : null;
			call(new PlayerInteractEvent(p, b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, inv.getItem(Integer.parseInt(w[2])), b), false);
			break;
		case "click":
			if (p.getOpenInventory() == null) {
				p.sendMessage("no inventory is open");
			} else {
				call(new InventoryClickEvent(p, p.getOpenInventory().getTopInventory(), Integer.parseInt(w[2])), false);
			}
			break;
		case "place":
			b = block(w, 2);
			Material old = b.getType();
			b.setType(Material.valueOf(w[5]));
			if (call(new BlockPlaceEvent(b, p), true)) b.setType(old);
			break;
		case "break":
			b = block(w, 2);
			if (!call(new BlockBreakEvent(b, p), true)) b.setType(Material.AIR);
			break;
		case "drop":
			if (!call(new PlayerDropItemEvent(p), true)) inv.setItem(inv.getHeldItemSlot(), null);
			break;
		case "hold":
			ItemStack item = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
			if (w.length > 5) {
				ItemMeta m = item.getItemMeta();
				m.addEnchant(Enchantment.getByName(w[4]), Integer.parseInt(w[5]), true);
				item.setItemMeta(m);
			}
			inv.setItem(0, item);
			inv.setHeldItemSlot(0);
			break;
		case "show":
			p.show();
			break;
		default:
			throw new IllegalArgumentException("unknown action");
		}
	}

	/** Calls the event; true when it was cancelled, which is printed if asked. */
	private static boolean call(Event event, boolean print) {
		Bukkit.getPluginManager().callEvent(event);
		if (print && event.isCancelled()) System.out.println("[" + event.getPlayer().getName() + "] " + event.getClass().getSimpleName() + " cancelled");
		return event.isCancelled();
	}

	private static Block block(String[] w, int i) {
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	/** One server tick, which takes 50 ms as on a real server, so run times follow the ticks. */
	private static void tick() throws InterruptedException {
		Thread.sleep(Math.max(0, lastTick + 50 - System.currentTimeMillis()));
		lastTick = System.currentTimeMillis();
		((CraftScheduler) Bukkit.getScheduler()).tick();
		for (CraftPlayer p : players.values()) {
			p.tick();
		}
		for (Entity e : world.spawned) {
			System.out.println("launched " + e);
		}
		world.spawned.clear();
	}
}
