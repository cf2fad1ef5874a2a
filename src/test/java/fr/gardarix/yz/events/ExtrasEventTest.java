/*
 * Toggles each extras state from the console and checks the effect on later events for the same
 * player. The states are god, fly, float, frozen, invisible, mute, nopickup, hitblock and
 * replacer. A second toggle turns a state off, which the tests use to show the normal behaviour
 * returns.
 */
package fr.gardarix.yz.events;

import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.bukkit.Display;

public class ExtrasEventTest extends ServerTest {
	private Player steve() { return player("Steve"); }

	private double x() { return steve().getLocation().getX(); }

	@Test
	public void godTakesNoDamageKeepsFoodFullAndPutsOutFire() {
		// God cancels fall and fire damage, keeps food at 20 and leaves no fire ticks.
		run("join Steve", "god Steve", "damage Steve fall 5", "hunger Steve 5", "damage Steve fire 1");
		assertEquals(20, steve().getHealth(), 0);
		assertEquals(20, steve().getFoodLevel());
		assertEquals(0, steve().getFireTicks());
		// Turned off, damage and hunger apply: 20 - 5 = 15 health and food at 5.
		run("god Steve", "damage Steve fall 5", "hunger Steve 5");
		assertEquals(15, steve().getHealth(), 0);
		assertEquals(5, steve().getFoodLevel());
	}

	@Test
	public void flyGlidesBoostsAndSavesFromFallsFloatKeepsFlight() {
		// While flying, a move sets the velocity to -0.5 down to glide and 1.3 forward.
		run("join Steve", "op Steve", "Steve: /fly", "move Steve 0 60 1");
		assertEquals(-0.5, steve().getVelocity().getY(), 1e-6);
		assertEquals(1.3, steve().getVelocity().getZ(), 1e-6);
		// Sneaking raises the forward speed to 1.75; the second sneak line stops sneaking.
		run("sneak Steve", "move Steve 0 60 2", "sneak Steve");
		assertEquals(1.75, steve().getVelocity().getZ(), 1e-6);
		// Fall damage is cancelled while flying but lava still hurts: 20 - 2 = 18.
		run("damage Steve fall 5", "damage Steve lava 2");
		assertEquals(18, steve().getHealth(), 0);
		// With fly off, the 4-block drop keeps its -4 velocity and the fall counts again: 18 - 5 =
		// 13.
		run("Steve: /fly", "move Steve 0 56 3", "damage Steve fall 5");
		assertEquals(-4, steve().getVelocity().getY(), 1e-6);
		assertEquals(13, steve().getHealth(), 0);
		// float keeps flight after leaving creative.
		run("Steve: /float", "Steve: /mode 1", "Steve: /mode 0");
		assertTrue(steve().getAllowFlight());
		run("quit Steve");
		// Flight is cleared while offline, and rejoining gives it back because float is still on.
		steve().setAllowFlight(false);
		run("join Steve");
		assertTrue(steve().getAllowFlight());
		run("Steve: /float");
		assertFalse(steve().getAllowFlight());
	}

	@Test
	public void frozenNeitherMovesNorTeleports() {
		// Frozen blocks both the move and the teleport, so x stays 0.
		run("join Steve", "join Alex", "move Alex 5 64 5", "frozen Steve", "move Steve 3 64 3", "tpto Steve Alex");
		assertEquals(0, x(), 0);
		run("frozen Steve", "move Steve 3 64 3");
		assertEquals(3, x(), 0);
		run("tpto Steve Alex");
		assertEquals(5, x(), 0);
	}

	@Test
	public void invisibleIsHiddenSilentAndLeftOutOfTphereAll() {
		run("join Steve", "join Alex", "op Alex", "move Alex 5 64 5", "invisible Steve");
		assertFalse(player("Alex").canSee(steve()));
		// The hidden player stays hidden after rejoining and from a newcomer, is left out of
		// tphere all, and no message names them.
		run("quit Steve", "join Steve", "damage Steve void 100", "Alex: /tphere all", "join Bob");
		assertFalse(player("Bob").canSee(steve()));
		assertEquals(0, x(), 0);
		for (String m : player("Alex").received) assertFalse(m, m.contains("Steve"));
		// Two invisible players cannot see each other.
		run("invisible Alex");
		assertFalse(steve().canSee(player("Alex")));
		assertFalse(player("Bob").canSee(player("Alex")));
		// Turning invisible off restores sight, and the quit message is shown again.
		run("invisible Steve", "quit Steve");
		assertTrue(player("Bob").canSee(steve()));
		assertTrue(last("Alex").contains("Steve left"));
	}

	@Test
	public void mutedChatIsRefused() {
		// Muted chat gets the muted text back and never reaches the console log.
		run("join Steve", "mute Steve", "Steve: hi");
		assertEquals(Display.Ichat("Extras.muted"), steve().received.get(steve().received.size() - 1));
		assertFalse(server.getConsoleSender().received.contains("<Steve> hi"));
		run("mute Steve", "Steve: hi");
		assertEquals("<Steve> hi", last("console"));
	}

	@Test
	public void nopickupPicksNothingUp() {
		// nopickup leaves the hand empty after the pickup.
		run("join Steve", "nopickup Steve", "pickup Steve stone 3");
		assertEquals(Material.AIR, steve().getItemInHand().getType());
		run("nopickup Steve", "pickup Steve stone 3");
		assertEquals(Material.STONE, steve().getItemInHand().getType());
	}

	@Test
	public void hitblockBreaksAtOnceReplacerPutsTheHeldBlock() {
		Block grass = world().getBlockAt(0, 63, 0), dirt = world().getBlockAt(0, 62, 0);
		// Looking down at the grass at 63 with dirt below; hitblock breaks the hit block at once.
		run("join Steve", "look Steve 0 90", "hitblock Steve", "hit Steve");
		assertEquals(Material.AIR, grass.getType());
		// With hitblock off, a hit leaves the dirt standing.
		run("hitblock Steve", "hit Steve");
		assertEquals(Material.DIRT, dirt.getType());
		// replacer swaps the hit block for the held block and its data, wool with data 4.
		run("replacer Steve", "hold Steve wool:4", "hit Steve");
		assertEquals(Material.WOOL, dirt.getType());
		assertEquals(4, dirt.getData());
		// Breaking with a block in hand puts that block in place; a stick is no block, so the
		// break goes through.
		run("hold Steve stone", "break Steve");
		assertEquals(Material.STONE, dirt.getType());
		run("hold Steve stick", "break Steve");
		assertEquals(Material.AIR, dirt.getType());
		// With replacer off, break removes the next block down, at 61.
		run("replacer Steve", "break Steve");
		assertEquals(Material.AIR, world().getBlockAt(0, 61, 0).getType());
	}
}
