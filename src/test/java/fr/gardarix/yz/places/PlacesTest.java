/*
 * Checks homes, warps and spawns set by player commands: listing them, reaching them and deleting
 * them, warp signs, and the text the geo files keep for them.
 */
package fr.gardarix.yz.places;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.bukkit.Display;

public class PlacesTest extends ServerTest {
	private File geo(String f) { return new File(folder.getRoot(), "plugins/Youzer/geo/" + f); }

	@Test
	public void homes() {
		// A bare /sethome makes a home named home, and names are kept in lower case, so Base is
		// listed and reached as base; the facing is saved with the place.
		run("join Steve", "op Steve", "move Steve 5.5 64 5", "look Steve 90 10", "Steve: /sethome", "Steve: /sethome Base",
				"move Steve 20 64 20", "look Steve 0 0", "Steve: /tphome");
		assertEquals("world 5.5 64.0 5.0", at("Steve"));
		assertEquals("90.0 10.0", player("Steve").getLocation().getYaw() + " " + player("Steve").getLocation().getPitch());
		run("move Steve 20 64 20", "Steve: /tphome base", "Steve: /homelist");
		assertEquals("world 5.5 64.0 5.0", at("Steve"));
		assertEquals("home, base", last("Steve"));
		run("Steve: /delhome base", "Steve: /tphome base");
		assertEquals(msg("Homes.unknownhome", "home", "base"), last("Steve"));
	}

	@Test
	public void warpsAndWarpSigns() {
		run("join Steve", "op Steve", "move Steve 3 64 4", "Steve: /setwarp Hub", "move Steve 9 64 9", "warplist");
		assertEquals("hub", last("console"));
		run("tpwarp hub Steve");
		assertEquals("world 3.0 64.0 4.0", at("Steve"));
		// Pitch 90 looks straight down, so the sign goes on the block under Steve; the warp name
		// sits on the third line after a colour code and still leads to hub.
		run("move Steve 9 64 9", "look Steve 0 90", "sign Steve [warp]||&ahub|", "click Steve right");
		assertEquals("world 3.0 64.0 4.0", at("Steve"));
		run("delwarp hub", "Steve: /tpwarp hub");
		assertEquals(msg("Warps.unknownwarp", "warp", "hub"), last("Steve"));
	}

	@Test
	public void spawnsRespawnAndFirstJoin() {
		run("join Steve", "op Steve", "move Steve 5.5 64 5.5", "Steve: /setspawn", "move Steve 7 64 7", "Steve: /setspawn default",
				"move Steve 30 64 30", "Steve: /spawn");
		assertEquals("world 5.5 64.0 5.5", at("Steve"));
		// The plug-in's own spawn keeps 5.5, while the world spawn, set in whole blocks, becomes
		// 5.0.
		assertEquals("world 5.0 64.0 5.0", world().getSpawnLocation().toString());
		run("spawn default Steve");
		assertEquals("world 7.0 64.0 7.0", at("Steve"));
		run("join Alex");
		// A first join lands on the spawn named default, while a respawn after death uses the
		// plain spawn at 5.5.
		assertEquals("world 7.0 64.0 7.0", at("Alex"));
		run("move Alex 50 64 50", "damage Alex void 100");
		assertEquals("world 5.5 64.0 5.5", at("Alex"));
	}

	@Test
	public void locationTextWorldCheckAndOwnHomes() throws Exception {
		run("join Steve", "join Alex", "join BigSteve", "op Steve", "op Alex", "op BigSteve", "BigSteve: /sethome farm", "Steve: /tpworld world_nether", "move Steve 1.5 70 -2", "look Steve 90 10",
				"Steve: /sethome a", "Alex: /sethome b", "Steve: /sethome c", "Steve: /homelist");
		// A home is stored under the lower-case player name and the home name, as
		// world;x;y;z;yaw;pitch.
		assertEquals("world_nether;1.5;70.0;-2.0;90.0;10.0", YamlConfiguration.loadConfiguration(geo("homes.yml")).getString("steve.a"));
		// Only the player's own homes are listed, not BigSteve's farm, and the list header carries
		// their count, 2.
		assertEquals("a, c", last("Steve"));
		assertTrue(player("Steve").received.contains(Display.Ichat("Homes.homelist") + 2));
		run("Alex: /homelist");
		assertEquals("b", last("Alex"));
		// A warp in a world that does not exist counts as unknown, while a world name in capitals
		// still matches world_nether.
		Files.write(geo("warps.yml").toPath(), "m: moon;1;2;3;0;0\nn: WORLD_NETHER;1;64;2;0;0\n".getBytes());
		run("tpwarp m Steve");
		assertEquals(msg("Warps.unknownwarp", "warp", "m"), last("console"));
		run("tpwarp n Steve");
		assertEquals("world_nether 1.0 64.0 2.0", at("Steve"));
	}
}
