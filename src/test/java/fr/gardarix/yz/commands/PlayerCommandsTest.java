/*
 * Checks the player commands through console lines and reads back position, health, food, game
 * mode, flight and what is viewed. Expected replies are built with the same Ichat keys the
 * commands use. A named target takes precedence over the sender, and a console sender with no
 * target gets an error.
 */
package fr.gardarix.yz.commands;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.bukkit.Display;

public class PlayerCommandsTest extends ServerTest {

	@Test
	public void geopositionGivesPlaceAndFacing() {
		// Yaw 100 is reported with the facing letter O in this message set.
		run("join Steve", "op Steve", "move Steve 5 64 -3", "look Steve 100 0", "Steve: /geoposition", "geoposition Steve");
		HashMap<String, String> r = new HashMap<String, String>();
		r.put("pos", "5 X, 64 Y, -3 Z [world]");
		r.put("facing", "O");
		// The own and other variants share pos and facing; the other one also names the player.
		assertEquals(Display.Ichat("Player.geopos", r).replaceAll("§.", ""), last("Steve"));
		r.put("player", "Steve");
		assertEquals(Display.Ichat("Player.geoposOther", r).replaceAll("§.", ""), last("console"));
	}

	@Test
	public void targetIsTheNamedPlayerOrTheSenderElseAnError() {
		// heal restores health and food to 20, both full.
		run("join Steve", "op Steve", "join Alex", "damage Alex fall 5", "hunger Alex 3", "damage Steve fall 5", "heal Alex");
		assertEquals(20, player("Alex").getHealth(), 0);
		assertEquals(20, player("Alex").getFoodLevel());
		assertEquals(msg("Player.healOther", "player", "Alex"), last("console"));
		run("Steve: /heal");
		assertEquals(20, player("Steve").getHealth(), 0);
		// Counting console lines shows heal without a target sends exactly one line, the
		// missing-player error.
		int before = server.getConsoleSender().received.size();
		run("heal");
		assertEquals(before + 1, server.getConsoleSender().received.size());
		assertEquals(msg("Error.missingPlayer", "plugin", "Youzer"), last("console"));
		run("heal Nobody");
		assertEquals(msg("Error.noplayer", "player", "Nobody"), last("console"));
		// kill sends the player back to x 0 and tells them with Player.kill.
		run("move Alex 5 64 5", "kill Alex");
		assertEquals(0, player("Alex").getLocation().getBlockX());
		assertEquals(msg("Player.kill", "", ""), last("Alex"));
	}

	@Test
	public void modeAndFloatOverIt() {
		// mode with no argument goes from survival to creative and, from adventure, back to
		// survival; 2 picks adventure.
		run("join Steve", "op Steve", "Steve: /mode");
		assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
		run("Steve: /mode 2");
		assertEquals(GameMode.ADVENTURE, player("Steve").getGameMode());
		run("Steve: /mode");
		assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
		// An unknown mode name leaves creative, and the last reply is still the enabled message.
		run("mode creative Steve", "Steve: /mode foo");
		assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
		assertEquals(msg("Extras.enabled", "extras", "CREATIVE"), last("Steve"));
		// In creative, float toggled twice leaves flight on, since creative allows it anyway.
		run("Steve: /float", "Steve: /float");
		assertTrue(player("Steve").getAllowFlight());
		// With float on, switching to survival keeps flight; turning float off then removes it.
		run("Steve: /float", "mode survival Steve");
		assertTrue(player("Steve").getAllowFlight());
		run("Steve: /float");
		assertFalse(player("Steve").getAllowFlight());
	}

	@Test
	public void openinvOpensAnotherPlayersInventory() {
		run("join Steve", "op Steve", "join Alex", "Steve: /openinv Alex");
		// The player's text ends with whose inventory they are viewing.
		assertTrue(player("Steve").toString().endsWith("viewing the inventory of Alex"));
		run("Steve: /openinv Steve");
		assertEquals(msg("Player.ownInventory", "", ""), last("Steve"));
		run("Steve: /openinv Nobody");
		assertEquals(msg("Error.noplayer", "player", "Nobody"), last("Steve"));
	}
}
