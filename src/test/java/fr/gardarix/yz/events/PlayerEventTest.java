/*
 * Checks how the plug-in reacts when players join, are kicked or quit, die, change world, or log
 * in while banned. Each test sets the scene with console lines through run(...) and reads back the
 * messages received, the held item, extras or who is online.
 */
package fr.gardarix.yz.events;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.bukkit.Display;
import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.bukkit.ExtrasUser.Extras;
import fr.gardarix.yz.bukkit.FileManager;
import fr.gardarix.yz.utils.Restorer;

/**
 * JUnit builds a new instance for each test, so the block below sets the inherited config text
 * before every test, with misc.resetExtras turned on.
 */
public class PlayerEventTest extends ServerTest {
	{ config = "checkupdate: false\nmsgfolder: en\nmisc:\n  resetExtras: true\n"; }

	private Material hand() { return player("Steve").getItemInHand().getType(); }

	@Test
	public void joinWelcomeQuitAndKickMessages() throws Exception {
		// Written before start() so the plug-in loads these messages; the welcome shows 0 for
		// Steve, who joins alone, and 1 for Alex, who joins with Steve online.
		Files.write(new File(folder.getRoot(), "plugins/Youzer/en/msg.yml").toPath(),
				"Chat:\n  join: J {player}\n  quit: Q {player}\n  welcome: W {player} {online}\n".getBytes());
		start();
		run("join Steve", "join Alex", "kick Alex", "join Alex", "quit Alex");
		List<String> got = player("Steve").received;
		assertTrue(got.contains("W Steve 0") && player("Alex").received.contains("W Alex 1"));
		// Alex joins twice and leaves twice, once by kick, so the kick must send the quit message
		// too.
		assertEquals(2, Collections.frequency(got, "J Alex"));
		assertEquals(2, Collections.frequency(got, "Q Alex"));
	}

	@Test
	public void itemsComeBackOnceAfterDeath() {
		run("join Steve", "hold Steve diamond_sword", "damage Steve void 100");
		assertEquals(Material.DIAMOND_SWORD, hand());
		// Restoring a second time after clearing gives nothing back, so the saved items are handed
		// out once.
		player("Steve").getInventory().clear();
		new Restorer().restoreItems(player("Steve"));
		assertEquals(Material.AIR, hand());
		new FileManager("config.yml").set("misc.restoreItems.world", false);
		run("hold Steve stone", "damage Steve void 100");
		assertEquals(Material.AIR, hand());
	}

	@Test
	public void extrasAreResetOnAChangeOfWorldOnly() {
		Player steve = player("Steve");
		run("join Steve", "join Alex", "move Alex 5 64 5", "god Steve", "tpto Steve Alex");
		assertTrue(new ExtrasUser(steve, Extras.God).exist());
		run("tpworld world_nether Steve");
		assertEquals("world_nether", steve.getWorld().getName());
		assertFalse(new ExtrasUser(steve, Extras.God).exist());
		assertTrue(steve.received.contains(Display.Ichat("Misc.looseExtras")));
	}

	@Test
	public void loginIsRefusedToABannedNameOrAddress() {
		new ExtrasUser("Alex", Extras.Banned).add("out");
		new ExtrasUser(".IP.1-2-3-4", Extras.Banned).add("out");
		// Alex is refused by name although his address differs, Bob by address; Steve, whose
		// address is one number off, gets in.
		run("join Alex 5.6.7.8", "join Bob 1.2.3.4", "join Steve 1.2.3.5");
		assertFalse(player("Alex").isOnline());
		assertFalse(player("Bob").isOnline());
		assertTrue(player("Steve").isOnline());
	}
}
