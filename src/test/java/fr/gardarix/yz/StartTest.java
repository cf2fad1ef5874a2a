/*
 * Checks what enabling the plug-in leaves on disk and in the server. The config and message files
 * are written with their defaults, and commands answer with the messages built by Display.Ichat.
 * The message folder is picked from the default locale. Each test reads the files back from the
 * plug-in's data folder under the temporary root that ServerTest prepared.
 */
package fr.gardarix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import fr.gardarix.yz.bukkit.Display;

public class StartTest extends ServerTest {
	/**
	 * Resolves a name inside the plug-in's data folder, so the assertions read exactly what the
	 * plug-in saved.
	 */
	private File data(String name) { return new File(folder.getRoot(), "plugins/Youzer/" + name); }

	@Test
	public void startWritesTheDefaultsAndRegistersEveryCommand() {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(data("config.yml"));
		assertTrue(config.getBoolean("prevent.noExplosion.world_nether"));
		assertTrue(config.getBoolean("misc.restoreItems.world"));
		assertEquals("294", config.getString("misc.tools.strike.item"));
		// The messages file sits in the folder named by msgfolder, so its path is read from the
		// written config rather than fixed.
		YamlConfiguration msg = YamlConfiguration.loadConfiguration(data(config.getString("msgfolder") + "/msg.yml"));
		assertTrue(msg.getString("Error.humanCommand").contains("{plugin}"));
		run("join Steve", "Steve: /heal");
		// Without op, heal answers with the permission error; the three-argument Ichat fills only
		// one placeholder, so {plugin} is filled by hand.
		assertTrue(player("Steve").received.contains(Display.Ichat("Error.permissionNotAllowed", "permission", "youzer.player.heal").replace("{plugin}", "Youzer")));
		run("op Steve", "Steve: /item");
		assertEquals("/item <item[:data]> [amount] [player]", last("Steve"));
		run("sethome");
		// A console sender gets the human-only error for sethome, read as the last line the
		// console received.
		assertEquals(Display.Ichat("Error.humanCommand", "plugin", "Youzer"), server.getConsoleSender().received.get(server.getConsoleSender().received.size() - 1));
		run("settime 1234");
		// The check reads the second world, so settime is shown reaching beyond the first one.
		assertEquals(1234, server.getWorlds().get(1).getTime());
	}

	@Test
	public void aFrenchLocaleGivesTheFrenchTexts() throws Exception {
		Locale locale = Locale.getDefault();
		// start() runs again with the French locale, and the old locale is put back in finally
		// even if start fails, so later tests keep theirs.
		Locale.setDefault(Locale.FRENCH);
		try {
			start();
		} finally { Locale.setDefault(locale); }
		assertEquals("fr", YamlConfiguration.loadConfiguration(data("config.yml")).getString("msgfolder"));
		// The French file on disk must hold the same Extras.muted text as the bundled /fr/msg.yml,
		// which loadMsg copies in for missing keys.
		assertEquals(YamlConfiguration.loadConfiguration(getClass().getResourceAsStream("/fr/msg.yml")).getString("Extras.muted"),
				YamlConfiguration.loadConfiguration(data("fr/msg.yml")).getString("Extras.muted"));
	}
}
