// Stands in for Bukkit's Server: a plain stand-in, not a game server. It loads the worlds and the plug-in
// of plugin.yml, lets players in and out, runs typed commands, fires the events where the game would and
// prints every message with its receiver, colour codes stripped.
package org.bukkit;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Map<String, Player> known = new HashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final JavaPlugin plugin;

	/** Starts in the folder: the worlds, then plugins/, then the plug-in of plugin.yml, enabled. */
	public Server(File folder) throws Exception {
		Bukkit.server = this;
		worlds.add(new World(this, "world"));
		worlds.add(new World(this, "world_nether"));
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description, new File(plugins, description.getName()));
		plugin.onEnable();
		print("server", "enabled " + description.getName() + " " + description.getVersion());
	}

	public List<World> getWorlds() { return worlds; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }

	public World getWorld(String name) {
		for (World w : worlds)
			if (w.getName().equalsIgnoreCase(name)) return w;
		return null;
	}

	/** The online player of that name, whatever its case; null when there is none. */
	public Player getPlayer(String name) { return online.get(name.toLowerCase()); }

	/** A player who has joined once or been named at the console, online or not. */
	public Player getKnownPlayer(String name) {
		Player p = known.get(name.toLowerCase());
		if (p == null) known.put(name.toLowerCase(), p = new Player(this, name));
		return p;
	}

	public synchronized void print(String receiver, String message) {
		System.out.println("[" + receiver + "] " + message.replaceAll("§.", ""));
	}

	public int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) p.sendMessage(message);
		console.sendMessage(message);
		return online.size();
	}

	/** Runs a typed command; a false from its executor gives the sender the usage line. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** Login, then join with the player already counted online; a refused login is told its message. */
	public Player join(String name, String ip) throws Exception {
		Player p = getKnownPlayer(name);
		if (p.isOnline()) return p;
		InetAddress address = InetAddress.getByName(ip);
		p.connect(new InetSocketAddress(address, 25565), false);
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(p, address));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name, "(refused: " + login.getKickMessage() + ")");
			return null;
		}
		p.connect(p.getAddress(), true);
		online.put(name.toLowerCase(), p);
		PlayerJoinEvent join = pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + name + " joined the game."));
		if (join.getJoinMessage() != null) broadcastMessage(join.getJoinMessage());
		p.setPlayedBefore();
		return p;
	}

	public void quit(Player p) { leave(p, pluginManager.callEvent(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.")).getQuitMessage()); }

	/** PlayerKickEvent, then the player leaves with its leave message (PlayerQuitEvent). */
	public void kick(Player p, String reason) {
		PlayerKickEvent kick = pluginManager.callEvent(new PlayerKickEvent(p, "§e" + p.getName() + " left the game."));
		if (kick.isCancelled()) return;
		print(p.getName(), "(kicked: " + reason + ")");
		leave(p, pluginManager.callEvent(new PlayerQuitEvent(p, kick.getLeaveMessage())).getQuitMessage());
	}

	private void leave(Player p, String message) {
		online.remove(p.getName().toLowerCase());
		p.connect(p.getAddress(), false);
		if (message != null) broadcastMessage(message);
	}

	/** EntityDamageEvent; not cancelled, the damage is taken, and at no health the player dies.
	 *  Fire and lava set the player alight first, as standing in them does. */
	public void damage(Player p, DamageCause cause, double amount) {
		if (cause == DamageCause.FIRE || cause == DamageCause.LAVA) p.setFireTicks(160);
		if (!pluginManager.callEvent(new EntityDamageEvent(p, cause)).isCancelled())
			p.setHealth(Math.max(0, p.getHealth() - amount));
	}

	/** Death: the inventory drops and is emptied; then the player respawns at the world's spawn. */
	public void die(Player p) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack[] items : new ItemStack[][]{p.getInventory().getContents(), p.getInventory().getArmorContents()})
			for (ItemStack item : items)
				if (item != null) drops.add(item);
		PlayerDeathEvent death = pluginManager.callEvent(new PlayerDeathEvent(p, drops, p.getName() + " died"));
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		if (death.getDeathMessage() != null) broadcastMessage(death.getDeathMessage());
		if (!drops.isEmpty()) print(p.getWorld().getName(), "dropped " + drops);
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		p.setFireTicks(0);
		p.setLocation(pluginManager.callEvent(new PlayerRespawnEvent(p, p.getWorld().getSpawnLocation())).getRespawnLocation());
	}
}
