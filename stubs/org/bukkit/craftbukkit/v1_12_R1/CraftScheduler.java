// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Runs tasks on the console's ticks, in the order they were scheduled. */
public class CraftScheduler implements BukkitScheduler {
	private static class Task {
		private final Runnable runnable;
		private final long period;
		private long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final TreeMap<Integer, Task> tasks = new TreeMap<>();
	private long now;
	private int lastId;

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		this.tasks.put(++this.lastId, new Task(task, this.now + Math.max(delay, 1), period));
		return this.lastId;
	}

	@Override
	public void cancelTask(int taskId) {
		this.tasks.remove(taskId);
	}

	public void tick() {
		this.now++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(this.tasks.entrySet())) {
			Task task = entry.getValue();
			// A task that an earlier one cancelled in this tick does not run.
			if (this.tasks.get(entry.getKey()) != task || task.next > this.now) continue;
			if (task.period > 0) {
				task.next += task.period;
			} else {
				this.tasks.remove(entry.getKey());
			}
			task.runnable.run();
		}
	}
}
