/*
 * Drives ban, banip, unban, kick, kickall and private messages through console lines. The
 * assertions check who stays online, what extras.yml records under banned, and the reply each
 * sender got. Kick reasons only show in the server's printed log, so one test captures System.out
 * and searches it afterwards.
 */
package fr.gardarix.yz.commands;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.bukkit.Display;

public class AdminCommandsTest extends ServerTest {

	/**
	 * Reads a ban entry straight from extras.yml on disk, so it reflects what the command saved;
	 * null means no entry.
	 */
	private String banned(String key) {
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/Youzer/extras.yml")).getString("banned." + key);
	}

	@Test
	public void banByNameOrAddressKeepsThemOutUntilUnban() {
		// Rejoining with the same name and address shows the ban is enforced at login, not just by
		// the kick.
		run("join Steve", "op Steve", "join Bob 1.2.3.4", "Steve: /ban Bob go away", "join Bob 1.2.3.4");
		assertFalse(player("Bob").isOnline());
		// The stored reason carries a leading colour code and a trailing space.
		assertEquals("§4go away ", banned("Bob"));
		assertEquals(msg("Admin.banPlayer", "player", "Bob"), last("Steve"));
		run("unban Bob", "join Bob 1.2.3.4");
		assertTrue(player("Bob").isOnline());
		// banip bans the named player's address, so another name from that address is refused
		// while a different address gets in.
		run("banip Bob", "join Alex 1.2.3.4", "join Carl 5.6.7.8");
		assertFalse(player("Alex").isOnline());
		assertTrue(player("Carl").isOnline());
		// Address bans are keyed with dashes in place of dots, and with no reason the stored text
		// is Admin.ban naming the console as Admin.
		assertEquals(Display.Ichat("Admin.ban", "admin", "Admin"), banned("IP.1-2-3-4"));
		assertNull(banned("Bob"));
		// Address bans are lifted with the IP: prefix; banning an unknown name replies noplayer
		// and writes nothing.
		run("unban IP:1.2.3.4", "join Alex 1.2.3.4", "unban Nobody", "ban Nobody");
		assertTrue(player("Alex").isOnline());
		assertNull(banned("IP.1-2-3-4"));
		assertEquals(msg("Error.noplayer", "player", "Nobody"), last("console"));
		assertNull(banned("Nobody"));
	}

	@Test
	public void kickAndKickallTakePlayersOffWithTheirMessage() throws Exception {
		// System.out is swapped for a buffer because the kick text is seen only in the server's
		// printed log; finally restores it.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			run("join Steve", "op Steve", "join Alex", "join Bob", "Steve: /kick Alex bye now");
			assertFalse(player("Alex").isOnline());
			assertTrue(player("Bob").isOnline());
			assertEquals(msg("Admin.kickPlayer", "player", "Alex"), last("Steve"));
			run("kick Nobody");
			assertEquals(msg("Error.noplayer", "player", "Nobody"), last("console"));
			// kickall with a reason takes every online player off.
			run("join Alex", "kickall see you");
			assertEquals(0, server.getOnlinePlayers().length);
			// A player running kickall is taken off as well, so nobody stays online.
			run("join Steve", "join Alex", "Steve: /kickall");
			assertEquals(0, server.getOnlinePlayers().length);
		} finally { System.setOut(stdout); }
		String printed = out.toString("UTF-8");
		// Without a reason, the kick text is the Admin.kick message naming the admin who kicked.
		for (String kick : new String[]{"Alex] (kicked: bye now)", "Bob] (kicked: see you)", "Steve] (kicked: see you)",
				"Alex] (kicked: " + msg("Admin.kick", "admin", "Steve") + ")"})
			assertTrue(kick, printed.contains(kick));
	}

	@Test
	public void privateMessagesReachTheReceiverAndSpies() {
		// Two ops turn spying on before the third sends, so receiver and spies alike end with a
		// line naming sender, receiver and text.
		run("join Steve", "op Steve", "join Alex", "join Bob", "op Bob", "op Alex", "Steve: /spymsg", "Alex: /spymsg", "Bob: /private Alex psst hi");
		for (String p : new String[]{"Alex", "Bob", "Steve"})
			assertTrue(last(p), last(p).matches(".*Bob.*Alex.*psst hi.*"));
		// The receiver is also a spy yet gets one copy only: the line before the last does not
		// hold the text.
		assertFalse(player("Alex").received.get(player("Alex").received.size() - 2).contains("psst"));
		// A second /spymsg turns spying off for that op, and a message from the console names
		// Admin as the sender.
		run("Steve: /spymsg", "private Alex from here", "private Nobody x");
		assertTrue(last("Alex").matches(".*Admin.*Alex.*from here.*"));
		assertFalse(last("Steve").contains("from here"));
		assertEquals(msg("Error.noplayer", "player", "Nobody"), last("console"));
	}
}
