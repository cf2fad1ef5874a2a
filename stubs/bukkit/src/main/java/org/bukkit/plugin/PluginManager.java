// Stands in for Bukkit's PluginManager: calls the @EventHandler methods, LOWEST to MONITOR,
// in registration order within one priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class))
				handlers.add(new Object[]{listener, m});
		// A stable sort keeps the registration order within one priority.
		handlers.sort((a, b) -> priority(a) - priority(b));
	}

	private static int priority(Object[] handler) {
		return ((Method) handler[1]).getAnnotation(EventHandler.class).priority().ordinal();
	}

	public <T extends Event> T callEvent(T event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try { m.invoke(h[0], event); }
				catch (Exception e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getSimpleName());
					(e.getCause() != null ? e.getCause() : e).printStackTrace();
				}
			}
		}
		return event;
	}
}
