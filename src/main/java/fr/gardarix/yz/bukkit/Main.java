package fr.gardarix.yz.bukkit;

import fr.gardarix.yz.commands.CommandExecution;
import fr.gardarix.yz.events.ExtrasEvent;
import fr.gardarix.yz.events.MiscEvent;
import fr.gardarix.yz.events.PlayerEvent;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The Main class
 * <br>
 * The class that the server creates and enables: it loads
 * the config and the messages, registers the commands and
 * the listeners, and checks for an update.
 */
public class Main extends JavaPlugin {

	@Override
	public void onEnable()
	{
		FileManager config = new FileManager(this);
		config.loadConfig();
		new CommandExecution(this);

		// PlayerEvent comes first, so at one priority ExtrasEvent has the last word
		// (an invisible player joins and quits without a message).
		getServer().getPluginManager().registerEvents(new PlayerEvent(), this);
		getServer().getPluginManager().registerEvents(new ExtrasEvent(), this);
		getServer().getPluginManager().registerEvents(new MiscEvent(), this);

		// Asked on its own thread, so a start with no network does not wait for it.
		if (config.getFile().getBoolean("checkupdate"))
			getServer().getScheduler().runTaskAsynchronously(this, new Runnable() {
				public void run() { new Updater(Main.this).checkUpdate(); }
			});
	}
}
