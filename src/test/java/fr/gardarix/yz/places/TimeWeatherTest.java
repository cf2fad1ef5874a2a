/*
 * Checks the time and weather commands: console lines change every world, player commands change
 * only the player's world, and a frozen world keeps its weather.
 */
package fr.gardarix.yz.places;

import static org.junit.Assert.*;

import org.bukkit.World;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;

public class TimeWeatherTest extends ServerTest {
	private World nether() { return server.getWorlds().get(1); }

	@Test
	public void dayNightAndSetTime() {
		run("join Steve", "op Steve", "night");
		assertEquals(14000, world().getTime());
		assertEquals(14000, nether().getTime());
		run("Steve: /day");
		assertEquals(0, world().getTime());
		assertEquals(14000, nether().getTime());
		// dawn sets 23000 and 600 sets 600, while abc leaves the time as it was.
		run("Steve: /settime dawn");
		assertEquals(23000, world().getTime());
		run("Steve: /settime 600", "Steve: /settime abc");
		assertEquals(600, world().getTime());
	}

	@Test
	public void weatherWithAndWithoutDuration() {
		run("join Steve", "op Steve", "Steve: /storm 5");
		assertTrue(world().hasStorm() && world().isThundering());
		// A duration of 5 gives 300, which is 5 × 60; with no duration given, the weather lasts
		// 12000.
		assertEquals(300, world().getWeatherDuration());
		assertFalse(nether().hasStorm());
		run("Steve: /sun", "rain");
		assertTrue(world().hasStorm() && nether().hasStorm() && !world().isThundering());
		assertEquals(12000, world().getWeatherDuration());
	}

	@Test
	public void aFrozenWorldKeepsItsWeather() {
		run("join Steve", "op Steve", "Steve: /wfrozen", "Steve: /rain");
		assertFalse(world().hasStorm());
		assertEquals(msg("Weather.frozen", "world", "world"), last("Steve"));
		// Both the console weather verb and rain are held back in the frozen world, while the
		// nether still changes.
		run("weather world rain", "rain");
		assertFalse(world().hasStorm());
		assertTrue(nether().hasStorm());
		run("Steve: /wfrozen", "weather world rain");
		assertTrue(world().hasStorm());
	}
}
