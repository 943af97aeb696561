// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Hands each event to the matching @EventHandler methods, lowest priority first. */
public class CraftPluginManager implements PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		this.listeners.add(listener);
	}

	@Override
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : this.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					// Handlers run even on cancelled events here; Bukkit skips handlers marked
					// ignoreCancelled.
					if (handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)) continue;
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
