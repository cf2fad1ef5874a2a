// The stand-in server's console: reads one line at a time. A bare line is a command typed at the server
// console; the other verbs let a person play the game's part and read the state (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.vehicle.VehicleBlockCollisionEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Console {
	public final Server server;

	public Console(Server server) { this.server = server; }

	/** Starts the server in the folder given (run/ by default) and reads its console from standard input. */
	public static void main(String[] args) throws Exception {
		Console console = new Console(new Server(new File(args.length > 0 ? args[0] : "run")));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
			console.run(line);
		// stop ends the process without disabling the plug-in, unlike a game server's stop, which
		// calls onDisable.
		System.exit(0);
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		if (line.trim().isEmpty()) return;
		try {
			if (w[0].endsWith(":") && w[0].length() > 1) {
				player(w[0].substring(0, w[0].length() - 1)).chat(line.substring(line.indexOf(':') + 1).trim());
				return;
			}
			verb(w, line);
		} catch (Exception e) {
			server.print("console", "(" + line + ": " + e + ")");
		} finally {
			// The scheduler moves on one tick after each line, even after a failed one, rather
			// than on its own clock as on a game server.
			server.getScheduler().tick();
		}
	}

	private void verb(String[] w, String line) throws Exception {
		PluginManager events = server.getPluginManager();
		switch (w[0]) {
			case "join": server.join(w[1], w.length > 2 ? w[2] : "127.0.0.1"); break;
			case "quit": server.quit(player(w[1])); break;
			case "op": server.getKnownPlayer(w[1]).setOp(true); break;
			case "perm": server.getKnownPlayer(w[1]).addPermission(w[2]); break;
			case "move": move(player(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), null); break;
			case "look": {
				Location at = player(w[1]).getLocation();
				move(player(w[1]), at.getX(), at.getY(), at.getZ(), new float[]{Float.parseFloat(w[2]), Float.parseFloat(w[3])});
				break;
			}
			case "sneak": player(w[1]).setSneaking(!player(w[1]).isSneaking()); break;
			case "hold": player(w[1]).getInventory().setItemInHand(item(w, 2)); break;
			case "hit": {
				BlockDamageEvent e = events.callEvent(new BlockDamageEvent(player(w[1]), target(w[1]), false));
				if (!e.isCancelled() && e.getInstaBreak()) breakBlock(player(w[1]), e.getBlock());
				break;
			}
			case "break": breakBlock(player(w[1]), target(w[1])); break;
			case "place": {
				Block target = target(w[1]), placed = target.getRelative(org.bukkit.block.BlockFace.UP);
				Material before = placed.getType();
				placed.setType(item(w, 2).getType());
				if (events.callEvent(new BlockPlaceEvent(placed, player(w[1]))).isCancelled()) placed.setType(before);
				break;
			}
			case "click": {
				Block target = target(w[1]);
				String side = w[2].equalsIgnoreCase("left") ? "LEFT" : "RIGHT";
				events.callEvent(new PlayerInteractEvent(player(w[1]), Action.valueOf(side + (target.getType() == Material.AIR ? "_CLICK_AIR" : "_CLICK_BLOCK"))));
				break;
			}
			case "sign": {
				String[] words = line.trim().split(" +", 3);
				String[] lines = Arrays.copyOf((words.length > 2 ? words[2] : "").split("\\|", -1), 4);
				for (int i = 0; i < 4; i++) if (lines[i] == null) lines[i] = "";
				Block b = target(w[1]);
				SignChangeEvent e = events.callEvent(new SignChangeEvent(b, player(w[1]), lines));
				if (!e.isCancelled()) {
					if (b.getType() != Material.WALL_SIGN) b.setType(Material.SIGN_POST);
					b.setLines(e.getLines());
				}
				break;
			}
			case "pickup": {
				PlayerPickupItemEvent e = events.callEvent(new PlayerPickupItemEvent(player(w[1]), item(w, 2)));
				if (!e.isCancelled()) e.getPlayer().getInventory().addItem(e.getItem());
				break;
			}
			case "damage": server.damage(player(w[1]), DamageCause.valueOf(w[2].toUpperCase()), Double.parseDouble(w[3])); break;
			case "hunger": {
				FoodLevelChangeEvent e = events.callEvent(new FoodLevelChangeEvent(player(w[1]), Integer.parseInt(w[2])));
				if (!e.isCancelled()) player(w[1]).setFoodLevel(e.getFoodLevel());
				break;
			}
			case "weather": world(w[1]).setStorm(w[2].equalsIgnoreCase("rain")); break;
			case "explode": world(w[1]).createExplosion(block(w).getLocation(), 4f); break;
			case "ignite":
				if (!events.callEvent(new BlockIgniteEvent(block(w))).isCancelled()) block(w).setType(Material.FIRE);
				break;
			case "burn":
				if (!events.callEvent(new BlockBurnEvent(block(w))).isCancelled()) block(w).setType(Material.AIR);
				break;
			case "fill": ((Dispenser) block(w).getState()).getInventory().addItem(item(w, 5)); break;
			case "dispense": {
				// As in the game, the item leaves the dispenser before the event, and a cancel puts it back.
				Inventory contents = ((Dispenser) block(w).getState()).getInventory();
				ItemStack item = item(w, 5);
				if (!contents.removeItem(item).isEmpty()) throw new IllegalArgumentException("the dispenser holds no " + w[5]);
				if (events.callEvent(new BlockDispenseEvent(block(w), item)).isCancelled()) contents.addItem(item);
				else server.print(w[1], "the dispenser drops " + item);
				break;
			}
			case "collide": {
				Entity cart = null;
				for (Entity e : world(w[1]).getEntities()) if (e instanceof Vehicle) cart = e;
				if (cart == null) cart = world(w[1]).spawnEntity(block(w).getLocation().add(0, 1, 0), EntityType.MINECART);
				events.callEvent(new VehicleBlockCollisionEvent((Vehicle) cart, block(w)));
				break;
			}
			case "setblock": block(w).setType(item(w, 5).getType()); break;
			case "show": server.print("console", server.getWorld(w[1]) != null ? world(w[1]).toString() : server.getKnownPlayer(w[1]).toString()); break;
			case "block": server.print("console", block(w).toString()); break;
			default: server.dispatchCommand(server.getConsoleSender(), line.trim().startsWith("/") ? line.trim().substring(1) : line);
		}
	}

	/** PlayerMoveEvent with the motion as the player's velocity; cancelled means no move. */
	private void move(Player p, double x, double y, double z, float[] facing) {
		Location from = p.getLocation();
		Location to = new Location(from.getWorld(), x, y, z, facing == null ? from.getYaw() : facing[0], facing == null ? from.getPitch() : facing[1]);
		p.setVelocity(new org.bukkit.util.Vector(x - from.getX(), y - from.getY(), z - from.getZ()));
		if (!server.getPluginManager().callEvent(new PlayerMoveEvent(p, from, to)).isCancelled()) p.setLocation(to);
	}

	private void breakBlock(Player p, Block b) {
		if (!server.getPluginManager().callEvent(new BlockBreakEvent(b, p)).isCancelled()) b.setType(Material.AIR);
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) throw new IllegalArgumentException("no player online named " + name);
		return p;
	}

	private World world(String name) {
		World world = server.getWorld(name);
		if (world == null) throw new IllegalArgumentException("no world named " + name);
		return world;
	}

	private Block target(String name) { return player(name).getTargetBlock(null, 6); }

	private Block block(String[] w) {
		return world(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
	}

	/** An item named as name[:data], with an amount after it (1 by default). */
	private ItemStack item(String[] w, int at) {
		String[] name = w[at].split(":");
		Material type = Material.matchMaterial(name[0]);
		if (type == null) throw new IllegalArgumentException("no item named " + name[0]);
		return new ItemStack(type, w.length > at + 1 ? Integer.parseInt(w[at + 1]) : 1, name.length > 1 ? Short.parseShort(name[1]) : 0);
	}
}
