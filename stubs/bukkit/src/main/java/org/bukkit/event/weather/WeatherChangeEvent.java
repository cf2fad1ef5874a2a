// Stands in for Bukkit's WeatherChangeEvent.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;
/**
 * Unlike Bukkit's, this one holds no new weather state.
 */
public class WeatherChangeEvent extends Event {
	private final World world;

	public WeatherChangeEvent(World world) { this.world = world; }

	public World getWorld() { return world; }
}
