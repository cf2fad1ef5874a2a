package fr.gardarix.yz;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import fr.gardarix.yz.bukkit.Display;

/** Starts the stand-in server with the plug-in enabled in a new folder, and plays console lines. */
public abstract class ServerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected Console console;
	/** What config.yml holds before the start; the plug-in adds the defaults it lacks. */
	protected String config = "checkupdate: false\n";

	@Before
	public void start() throws Exception {
		File data = new File(folder.getRoot(), "plugins/Youzer");
		data.mkdirs();
		Files.write(new File(data, "config.yml").toPath(), config.getBytes("UTF-8"));
		server = new Server(folder.getRoot());
		console = new Console(server);
	}

	/** Runs console lines: commands, or the game's verbs such as "join Steve" and "Steve: /god". */
	protected void run(String... lines) {
		for (String line : lines) console.run(line);
	}

	protected Player player(String name) { return server.getKnownPlayer(name); }

	/** Where the player stands, as "world x y z". */
	protected String at(String name) { return player(name).getLocation().toString(); }

	protected World world() { return server.getWorlds().get(0); }

	/** The text of a message with one placeholder filled, colour codes stripped. */
	protected static String msg(String key, String name, String value) { return Display.Ichat(key, name, value).replaceAll("§.", ""); }

	/** The last message the player or the console received, colour codes stripped. */
	protected String last(String who) {
		List<String> got = who.equals("console") ? server.getConsoleSender().received : player(who).received;
		return got.isEmpty() ? "" : got.get(got.size() - 1).replaceAll("§.", "");
	}
}
