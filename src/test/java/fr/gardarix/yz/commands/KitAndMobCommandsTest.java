/*
 * Covers kit and mob commands through console lines. The kit test shows how names are stored, how
 * bad items are reported and when the default kit is given. The mob tests read the world's
 * per-type entity counts and the blocks near where the player looks, to check spawning, limits,
 * killing by kind, spawners and trees.
 */
package fr.gardarix.yz.commands;

import static org.junit.Assert.*;

import org.junit.Test;

import fr.gardarix.yz.ServerTest;

public class KitAndMobCommandsTest extends ServerTest {

	private String inv(String p) { return player(p).getInventory().toString(); }

	/**
	 * Keeps only the per-type count map that follows "entities " in the world's text.
	 */
	private String mobs() { return world().toString().replaceAll(".*entities ", ""); }

	@Test
	public void kitsAreSetAddedToGivenListedAndDeleted() {
		// Unknown items are skipped and named in the semi-kit reply, while the rest of the kit is
		// saved.
		run("join Steve", "op Steve", "setkit Tools stone foo wool:14");
		assertEquals(msg("Kits.setSemiKit", "kit", "Tools").replace("{incorrect}", "foo"), last("console"));
		// add appends to the existing kit; several bad names are joined with ", ".
		run("setkit Tools add dirt bar baz");
		assertEquals(msg("Kits.setSemiKit", "kit", "Tools").replace("{incorrect}", "bar, baz"), last("console"));
		run("Steve: /givekit Tools");
		assertEquals("0=1 STONE, 1=1 WOOL:14, 2=1 DIRT", inv("Steve"));
		// A kit named default is given on first join: the new player gets bread once, and
		// rejoining adds nothing.
		run("setkit default bread");
		assertEquals(msg("Kits.setkit", "kit", "default"), last("console"));
		run("kitlist");
		// Kit names are stored in lower case, so Tools is listed as tools.
		assertEquals("tools, default", last("console"));
		// givekit with no name gives the default kit.
		run("Steve: /givekit", "join Alex", "quit Alex", "join Alex");
		assertEquals("0=1 STONE, 1=1 WOOL:14, 2=1 DIRT, 3=1 BREAD", inv("Steve"));
		assertEquals("0=1 BREAD", inv("Alex"));
		// After deletion, the unknown-kit error goes to the target player, not the console.
		run("delkit tools", "givekit tools Alex");
		assertEquals(msg("Kits.unknownkit", "kit", "tools"), last("Alex"));
		// Deleting the same kit twice reports the missing path.
		run("delkit tools");
		assertEquals(msg("Error.nopath", "path", "tools"), last("console"));
	}

	@Test
	public void spawnmobWithinTheLimitsAndKillmobByKind() {
		// Looking straight down, mobs spawn above the ground block; the 16 cows and 71 zombies are
		// refused, the last with Mobs.limit.
		run("join Steve", "op Steve", "look Steve 0 90", "Steve: /spawnmob pig 3", "Steve: /spawnmob cat", "Steve: /spawnmob zombie 2",
				"Steve: /spawnmob creeper", "Steve: /spawnmob villager", "Steve: /spawnmob cow 16", "Steve: /spawnmob zombie 71");
		// cat is spawned as an OCELOT.
		assertEquals("{OCELOT=1, PIG=3, VILLAGER=1, CREEPER=1, ZOMBIE=2}", mobs());
		// Mobs stand at Y 64, one above the grass at 63.
		assertEquals(64, world().getEntities().get(0).getLocation().getBlockY());
		assertEquals(msg("Mobs.limit", "", ""), last("Steve"));
		run("Steve: /spawnmob dragon");
		assertEquals(msg("Mobs.error", "mob", "dragon"), last("Steve"));
		// animal covers the 3 pigs and the ocelot, so 4 are removed.
		run("Steve: /killmob animal");
		assertEquals("{VILLAGER=1, CREEPER=1, ZOMBIE=2}", mobs());
		assertEquals(msg("Mobs.kill", "amount", "4").replace("{mob}", "animal"), last("Steve"));
		// An unknown kind removes nothing and reports 0.
		run("Steve: /killmob zombie", "Steve: /killmob foo");
		assertEquals(msg("Mobs.kill", "amount", "0").replace("{mob}", "foo"), last("Steve"));
		// monster takes the creeper; the villager is neither animal nor monster.
		run("Steve: /killmob monster");
		assertEquals("{VILLAGER=1}", mobs());
		// killmob with no kind clears every mob and leaves the player online.
		run("killmob");
		assertEquals("{}", mobs());
		assertTrue(player("Steve").isOnline());
	}

	@Test
	public void setmobChangesTheSpawnerLookedAt() {
		// The grass looked at is not a spawner, so the command is refused.
		run("join Steve", "op Steve", "look Steve 0 90", "Steve: /setmob zombie");
		assertEquals(msg("Mobs.notSpawner", "", ""), last("Steve"));
		run("setblock world 0 63 0 mob_spawner", "Steve: /setmob zombie", "Steve: /setmob foo");
		// The spawner's text shows the mob it now holds.
		assertEquals("MOB_SPAWNER ZOMBIE", world().getBlockAt(0, 63, 0).toString());
		assertEquals(msg("Mobs.error", "mob", "foo"), last("Steve"));
	}

	@Test
	public void spawntreeGrowsOnTheGroundLookedAt() {
		// A second tree on the same spot fails, as a log now stands there.
		run("join Steve", "op Steve", "look Steve 0 90", "Steve: /spawntree tree", "Steve: /spawntree tree");
		assertEquals("LOG", world().getBlockAt(0, 64, 0).toString());
		assertEquals(msg("Tree.error", "tree", "tree"), last("Steve"));
		run("move Steve 10 64 10", "Steve: /spawntree big_tree", "Steve: /spawntree oak");
		assertEquals("LOG", world().getBlockAt(10, 64, 10).toString());
		assertEquals(msg("Tree.unknowntree", "tree", "oak"), last("Steve"));
	}
}
