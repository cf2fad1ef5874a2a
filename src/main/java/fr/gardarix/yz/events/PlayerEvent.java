/*
 * Bukkit listener that ties player lifecycle events to the plugin's files: it rejects logins whose
 * name or address has a ban record, sets join and quit messages, and sends first-time players to
 * the default spawn with the default kit. Deaths and respawns work as a pair: when config.yml
 * enables restoreItems for the world, a death hands the player's items to Restorer instead of
 * dropping them, and the next respawn gives them back. Each teleport records a tpback.yml entry
 * under the player's name, and quitting removes it.
 */
package fr.gardarix.yz.events;

import fr.gardarix.yz.bukkit.Display;
import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.bukkit.ExtrasUser.Extras;
import fr.gardarix.yz.bukkit.FileManager;
import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.Commands;
import fr.gardarix.yz.utils.Restorer;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerEvent implements Listener {
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerRespawn(PlayerRespawnEvent e){
		Player p = e.getPlayer();
		
		if (new FileManager("config.yml").getFile().getBoolean("misc.restoreItems." + p.getWorld().getName())){
			new Restorer().restoreItems(p);
		}

		// A spawn.yml location named after the player's world overrides the server's choice; when
		// there is none, the event keeps its own respawn point.
		Location loc = new GeoManager("spawn.yml").getLocation(p.getWorld().getName());
		if (loc == null){
			loc = e.getRespawnLocation();
		}

		e.setRespawnLocation(loc);
	}

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e){
		ExtrasUser extrasfile = new ExtrasUser(e.getPlayer(), Extras.Banned);
		if (extrasfile.exist()){
			e.disallow(Result.KICK_BANNED, extrasfile.getInfo());
		}

		// Address bans use a key built from the address text, so /a.b.c.d becomes .IP.a-b-c-d;
		// dots are swapped before the slash so the dot that replaces the slash is not turned into
		// a dash. If both checks match, the second disallow supplies the final message.
		extrasfile = new ExtrasUser(".IP"+e.getAddress().toString().replace('.', '-').replace('/', '.'), Extras.Banned);
		if (extrasfile.exist()){
			e.disallow(Result.KICK_BANNED, extrasfile.getInfo());
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		HashMap<String, String> replace = new HashMap<String, String>();
		Player p = e.getPlayer();

		replace.put("player", p.getName());
		e.setJoinMessage(Display.Ichat("Chat.join", replace));

		// The count is the online total minus one, so with five players online including the
		// newcomer, the welcome shows 4.
		replace.put("online", String.valueOf(p.getServer().getOnlinePlayers().length - 1));
		Display.chat(p, "Chat.welcome", replace);

		if (!p.hasPlayedBefore()){
			Location loc = new GeoManager("spawn.yml").getLocation("default");
			if (loc != null){
				p.teleport(loc);
			}

			new Commands(p).getKit("default");
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		e.setQuitMessage(Display.Ichat("Chat.quit", "player", p.getName()));
		new GeoManager(p, "tpback.yml").removeSection(p.getName());
	}

	@EventHandler
	public void onPlayerKick(PlayerKickEvent e){
		e.setLeaveMessage(Display.Ichat("Chat.quit", "player", e.getPlayer().getName()));
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerTeleport(PlayerTeleportEvent e){
		new Commands(e.getPlayer()).setPosition("tpback.yml", e.getPlayer().getName());
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDeath(EntityDeathEvent e){
		if (e.getEntity() instanceof Player){
			if (new FileManager("config.yml").getFile().getBoolean("misc.restoreItems." + e.getEntity().getWorld().getName())){
				new Restorer().collectItems((Player)e.getEntity(), e.getDrops());
			}
		}
	}
}
