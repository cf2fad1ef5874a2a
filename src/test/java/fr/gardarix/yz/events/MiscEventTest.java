/*
 * Checks the miscellaneous handlers. They cover colour codes in chat and on signs, hoe tools gated
 * by item, permission and config, and carts dispensed onto rails. They also cover the explosion,
 * fire and TNT protections with their alerts, and respect for another listener's cancel. Config
 * keys are changed through FileManager mid-test, and the following lines show the handlers read
 * the new values without a restart.
 */
package fr.gardarix.yz.events;

import static org.junit.Assert.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

import fr.gardarix.yz.ServerTest;
import fr.gardarix.yz.bukkit.FileManager;

public class MiscEventTest extends ServerTest {
	/**
	 * Writes one config key through FileManager while the server runs; the next steps show the
	 * change takes effect at once.
	 */
	private void set(String key, boolean value) { new FileManager("config.yml").set(key, value); }

	private Material at(int x, int y, int z) { return world().getBlockAt(x, y, z).getType(); }

	/**
	 * Counts the entities of one type in the first world.
	 */
	private long count(EntityType type) {
		return world().getEntities().stream().filter(e -> e.getType() == type).count();
	}

	@Test
	public void colourCodesInChatAndOnSigns() {
		// & codes become § in chat and on each sign line.
		run("join Steve", "look Steve 0 90", "Steve: &4hi", "sign Steve &1a|b|c|d");
		assertEquals("<Steve> §4hi", server.getConsoleSender().received.get(server.getConsoleSender().received.size() - 1));
		assertEquals("§1a", ((Sign) world().getBlockAt(0, 63, 0).getState()).getLine(0));
	}

	@Test
	public void toolsWorkForTheirItemAndPermission() {
		// A gold hoe without the strike permission strikes nothing, and the reply does not name
		// the permission.
		run("join Steve", "look Steve 0 90", "hold Steve gold_hoe", "click Steve left");
		assertEquals(0, count(EntityType.LIGHTNING));
		assertFalse(last("Steve").contains("youzer.tools"));
		// The strike permission makes the gold hoe strike once; it does not make the iron hoe
		// throw a fireball.
		run("perm Steve youzer.tools.strike", "hold Steve gold_hoe 2", "click Steve left", "hold Steve iron_hoe", "click Steve left");
		assertEquals(1, count(EntityType.LIGHTNING));
		assertEquals(0, count(EntityType.FIREBALL));
		// As op the iron hoe throws a fireball, while the stone hoe's blast leaves the grass
		// because noExplosion still holds.
		run("op Steve", "click Steve left", "hold Steve stone_hoe", "click Steve left");
		assertEquals(1, count(EntityType.FIREBALL));
		assertEquals(Material.GRASS, at(0, 63, 0));
		set("prevent.noExplosion.world", false);
		// With noExplosion off for the world, the same click removes the grass.
		run("click Steve left");
		assertEquals(Material.AIR, at(0, 63, 0));
		set("misc.tools.strike.enabled", false);
		// With strike disabled in the config, the gold hoe does nothing, so the count stays 1.
		run("hold Steve gold_hoe", "click Steve left");
		assertEquals(1, count(EntityType.LIGHTNING));
	}

	@Test
	public void dispensersBesideARailPutTheCartOnIt() {
		// With no rail beside it, the dispenser puts out no cart.
		run("setblock world 5 64 5 dispenser", "fill world 5 64 5 minecart", "dispense world 5 64 5 minecart");
		assertTrue(world().getEntities().isEmpty());
		// With a rail one block across and one down, the cart lands on it; the second dispense
		// finds the dispenser empty, so only one cart exists.
		run("setblock world 6 63 5 rails", "fill world 5 64 5 explosive_minecart", "dispense world 5 64 5 explosive_minecart", "dispense world 5 64 5 explosive_minecart");
		assertEquals(1, world().getEntities().size());
		assertEquals("DISPENSER []", world().getBlockAt(5, 64, 5).toString());
		Entity cart = world().getEntities().get(0);
		assertEquals(EntityType.MINECART_TNT, cart.getType());
		assertEquals(world().getBlockAt(6, 63, 5), cart.getLocation().getBlock());
		// The collision at the dispenser leaves no entity.
		run("collide world 5 64 5");
		assertTrue(world().getEntities().isEmpty());
		set("misc.cartDispenser", false);
		run("fill world 5 64 5 minecart", "dispense world 5 64 5 minecart", "collide world 5 64 5");
		assertEquals(1, count(EntityType.MINECART));
	}

	/**
	 * Cancels block placing and damage at LOW priority, so the plug-in's own handlers are shown to
	 * keep that cancel.
	 */
	public static class Protection implements Listener {
		@EventHandler(priority = EventPriority.LOW)
		public void onBlockPlace(BlockPlaceEvent e) { e.setCancelled(true); }

		@EventHandler(priority = EventPriority.LOW)
		public void onEntityDamage(EntityDamageEvent e) { e.setCancelled(true); }
	}

	@Test
	public void anotherPluginsCancelStands() {
		server.getPluginManager().registerEvents(new Protection(), FileManager.getPlugin());
		run("join Steve", "look Steve 0 90", "place Steve dirt", "damage Steve fall 5");
		// Neither the dirt nor the 5 fall damage gets through.
		assertEquals(Material.AIR, at(0, 64, 0));
		assertEquals(20, player("Steve").getHealth(), 0);
	}

	@Test
	public void checkForTrackFindsARailBeside() {
		// checkForTrack moves the given location onto the rail it finds: z 5 becomes 6.
		Location loc = new Location(world(), 5, 64, 5);
		assertFalse(new MiscEvent().checkForTrack(loc));
		run("setblock world 5 64 6 rails");
		assertTrue(new MiscEvent().checkForTrack(loc));
		assertEquals(6, loc.getZ(), 0);
	}

	@Test
	public void explosionsFireAndTntArePreventedWithAlerts() {
		// Only the player with youzer.player.cansee gets the TNT alerts.
		run("join Steve", "join Alex", "join Bob", "perm Alex youzer.player.cansee", "look Steve 0 90",
				"explode world 10 63 10", "damage Steve entity_explosion 5", "ignite world 20 64 20", "burn world 20 63 20", "place Steve tnt");
		// Each protection held: the blast left the grass, blast damage was cancelled, no fire was
		// lit, the burn left the grass, and TNT was refused.
		assertEquals(Material.GRASS, at(10, 63, 10));
		assertEquals(20, player("Steve").getHealth(), 0);
		assertEquals(Material.AIR, at(20, 64, 20));
		assertEquals(Material.GRASS, at(20, 63, 20));
		assertEquals(Material.AIR, at(0, 64, 0));
		assertTrue(last("Steve").contains("youzer.player.TNTperm"));
		// With TNTperm the place succeeds, and the watcher gets alerts with the coordinates for
		// placing and then breaking.
		run("perm Steve youzer.player.TNTperm", "place Steve tnt");
		assertEquals(Material.TNT, at(0, 64, 0));
		assertTrue(last("Alex").startsWith("Steve placed TNT at 0:X, 64:Y, 0:Z"));
		run("break Steve");
		assertTrue(last("Alex").startsWith("Steve broke TNT"));
		assertFalse(last("Bob").contains("TNT"));
		// With the three protections off for the world, each event goes through: health drops 20 -
		// 5 = 15, fire stays, the grass burns away and TNT places without the permission.
		for (String w : new String[]{"noExplosion", "noFire", "TNTperm"}) set("prevent." + w + ".world", false);
		run("explode world 10 63 10", "damage Steve entity_explosion 5", "ignite world 20 64 20", "burn world 20 63 20", "look Bob 0 90", "place Bob tnt");
		assertEquals(Material.AIR, at(10, 63, 10));
		assertEquals(15, player("Steve").getHealth(), 0);
		assertEquals(Material.FIRE, at(20, 64, 20));
		assertEquals(Material.AIR, at(20, 63, 20));
		assertEquals(Material.TNT, at(0, 64, 0));
	}
}
