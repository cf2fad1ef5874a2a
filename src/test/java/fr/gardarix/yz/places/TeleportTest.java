/*
 * Checks the teleport commands: to a player or a place, bringing players over, requests with
 * accept and deny, world changes and world signs, and going back to the last place.
 */
package fr.gardarix.yz.places;

import static org.junit.Assert.*;

import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.commands.Commands;

public class TeleportTest extends ServerTest {
	@Test
	public void tpTo() {
		run("join Steve", "join Alex", "join Eve", "op Steve", "move Alex 10 64 10", "Steve: /tpto Alex");
		assertEquals("world 10.0 64.0 10.0", at("Steve"));
		// With two names the first player is sent to the second, and three numbers are read as a
		// place.
		run("move Eve 30 64 30", "Steve: /tpto Alex Eve", "Steve: /tpto 100 65 -100");
		assertEquals("world 30.0 64.0 30.0", at("Alex"));
		assertEquals("world 100.0 65.0 -100.0", at("Steve"));
		run("Steve: /tpto a b c");
		assertEquals(msg("Tp.errorLocation", "", ""), last("Steve"));
		// With youzer.tp.to alone, Alex may move players but not go to places, so 1 70 3 is read
		// as a player named 1; youzer.tp.to.loc allows places.
		run("perm Alex youzer.tp.to", "Alex: /tpto Steve Eve");
		assertEquals("world 100.0 65.0 -100.0", at("Alex"));
		run("Alex: /tpto 1 70 3");
		assertEquals(msg("Error.noplayer", "player", "1"), last("Alex"));
		run("perm Alex youzer.tp.to.loc", "Alex: /tpto 1 70 3");
		assertEquals("world 1.0 70.0 3.0", at("Alex"));
	}

	@Test
	public void tpHereOneAndAll() {
		run("join Steve", "join Alex", "join Eve", "op Steve", "move Steve 10 64 10", "Steve: /tphere Alex", "Steve: /tphere Bob");
		assertEquals("world 10.0 64.0 10.0", at("Alex"));
		assertEquals(msg("Error.noplayer", "player", "Bob"), last("Steve"));
		// The word all skips the invisible Eve, who stays at the world spawn, 0 64 0.
		run("invisible Eve", "move Steve 20 64 20", "Steve: /tphere all");
		assertEquals("world 20.0 64.0 20.0", at("Alex"));
		assertEquals("world 0.0 64.0 0.0", at("Eve"));
	}

	@Test
	public void requestAcceptedAndDenied() {
		// request is static, so without this clear it would keep requests left by earlier tests.
		Commands.request.clear();
		// A second request to the same player is refused; accepting brings the asker, Steve, to
		// Alex; with nothing pending, both accept and deny answer noRequest.
		run("join Steve", "join Alex", "op Steve", "op Alex", "move Alex 10 64 10", "Steve: /tprequest Alex", "Steve: /tprequest Alex");
		assertEquals(msg("Tp.alreadyRequested", "player", "Alex"), last("Steve"));
		run("Alex: /tprequest accept");
		assertEquals("world 10.0 64.0 10.0", at("Steve"));
		run("Alex: /tprequest accept");
		assertEquals(msg("Tp.noRequest", "", ""), last("Alex"));
		run("move Steve 40 64 40", "Steve: /tprequest Alex", "Alex: /tprequest deny");
		assertEquals("world 40.0 64.0 40.0", at("Steve"));
		assertEquals(msg("Tp.requestDeniedByPlayer", "player", "Alex"), last("Steve"));
		run("Alex: /tprequest deny");
		assertEquals(msg("Tp.noRequest", "", ""), last("Alex"));
	}

	@Test
	public void tpWorldAndWorldSigns() {
		run("join Steve", "op Steve", "Steve: /tpworld world_nether");
		assertEquals("world_nether 0.0 64.0 0.0", at("Steve"));
		run("Steve: /tpworld moon");
		assertTrue(player("Steve").received.contains(fr.gardarix.yz.bukkit.Display.Ichat("Tp.errorWorld", "world", "moon")));
		run("move Steve 3 64 3", "look Steve 0 90", "sign Steve [world]||world|", "click Steve right");
		assertEquals("world 0.0 64.0 0.0", at("Steve"));
	}

	@Test
	public void tpBackSavedOnTeleportDroppedOnQuit() {
		run("join Steve", "op Steve", "move Steve 8 64 8", "Steve: /tpworld world_nether", "Steve: /tpback");
		assertEquals("world 8.0 64.0 8.0", at("Steve"));
		// The /tpback itself saved a back place, so the console tpback returns Steve to the
		// nether; quitting drops that place.
		run("tpback Steve");
		assertEquals("world_nether 0.0 64.0 0.0", at("Steve"));
		run("quit Steve", "join Steve", "Steve: /tpback");
		assertEquals(msg("Tp.unknownback", "", ""), last("Steve"));
	}
}
