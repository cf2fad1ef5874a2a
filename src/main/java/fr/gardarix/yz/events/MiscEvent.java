/*
 * Adds server-wide behaviour driven by config.yml. It turns & colour codes in signs and chat into
 * §, and lets configured tool items fire lightning, fireballs or explosions. It makes [warp] and
 * [world] signs run teleport commands and lets dispensers place minecarts onto nearby rails.
 * Per-world prevent keys cancel explosions, explosion damage, burning, ignition and TNT placement
 * without permission. Alerts about placed TNT, fire or lava and broken TNT go to holders of
 * youzer.player.cansee. checkForTrack writes the spawnCart field and onBlockDispense reads it
 * right after, so both calls must happen within one dispense event.
 */
package fr.gardarix.yz.events;

import fr.gardarix.yz.bukkit.Display;
import fr.gardarix.yz.bukkit.FileManager;
import fr.gardarix.yz.commands.CommandExecution;
import fr.gardarix.yz.utils.BMaterial;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleBlockCollisionEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MiscEvent implements Listener{

	/**
	 * Holds the rail location from the latest successful checkForTrack call; it keeps its last
	 * value, or null, when no rail is found.
	 */
	Location spawnCart;

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// Every & on each sign line becomes §, the section sign Minecraft uses for colour codes.
		for(int i = 0; i < e.getLines().length; i++) {
			e.setLine(i, e.getLine(i).replace('&', '§'));
		}
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// The chat message gets the same & to § swap.
		e.setMessage(e.getMessage().replace('&', '§'));
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		String action = e.getAction().toString();
		Player p = e.getPlayer();
		// The target block, up to 256 blocks away, is looked up on every click, even when no tool
		// or sign branch uses it.
		Block b = p.getTargetBlock(null, 256);
		Location loc = b.getLocation();
		
		// Action names such as LEFT_CLICK_AIR and LEFT_CLICK_BLOCK share the LEFT prefix, so
		// clicks on air count too. Tools are checked in the order strike, fireball, explosion, and
		// only the first match fires.
		if(action.startsWith("LEFT")) {
			if(toolIsEnabled(p, "strike")) {
				p.getWorld().strikeLightning(loc);
			}

			else if(toolIsEnabled(p, "fireball")) {
				p.launchProjectile(Fireball.class);
			}

			else if(!new FileManager("config.yml").getFile().getBoolean("prevent.noExplosion."+p.getWorld().getName()) && toolIsEnabled(p, "explosion")) {
				// Nine explosions of power 4 are created at the target location; only the yaw
				// changes between them, rising by 8 each time.
				for(int i = 0; i < 9; i++) {
					loc.setYaw(loc.getYaw() + 8);
					p.getWorld().createExplosion(loc, 4f);
				}
			}
		}
		
		else if(action.startsWith("RIGHT")) {
			// Right-clicking a sign whose third line (index 2) is not empty runs a teleport
			// command as the player, chosen by the sign's first line.
			if(b.getState() instanceof Sign) {
				Sign sign = (Sign)b.getState();
				
				if(!sign.getLine(2).isEmpty()) {
				
					if(sign.getLine(2).startsWith("§")) {
						// A leading § and its code character are dropped, so §aSpawn becomes
						// Spawn. Only the Sign snapshot changes, not the block in the world.
						sign.setLine(2, sign.getLine(2).substring(2));
					} 
					
					// The match ignores case and [warp] wins over [world]. p.chat sends the text
					// as if the player typed it, so the command's own permission check applies.
					if(sign.getLine(0).toLowerCase().contains("[warp]")) {
						p.chat("/tpwarp "+sign.getLine(2));
					}
					else if(sign.getLine(0).toLowerCase().contains("[world]")) {
						p.chat("/tpworld "+sign.getLine(2));
					}
				}
			}
		}
	}
	
	/**
	 * A tool is active when the held stack equals the configured misc.tools.<tool>.item, the
	 * tool's enabled flag is true and the player passes youzer.tools.<tool>. The expected item is
	 * built with the held amount, so stacks of any size match.
	 */
	@SuppressWarnings("deprecation")
	private boolean toolIsEnabled(Player p, String tool) {	
		BMaterial mat = new BMaterial(p, new FileManager("config.yml").getFile().getString("misc.tools."+tool+".item"), false);
		if(!mat.isNull() && p.getItemInHand().equals(mat.setItem(p.getItemInHand().getAmount()))) {
			if(new FileManager("config.yml").getFile().getBoolean("misc.tools."+tool+".enabled") 
					&& (new CommandExecution().canExecute(p, "youzer.tools."+tool))) {
				return true;
			}
		} return false;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockDispense(BlockDispenseEvent e) {
		Material cart = e.getItem().getType();
		Location loc = e.getBlock().getLocation();
		
		// The branch runs only for minecart items when a rail is next to the dispenser or next to
		// the block below it. subtract shifts loc itself down one block before the second check.
		if(new FileManager("config.yml").getFile().getBoolean("misc.cartDispenser") && cart.toString().contains("MINECART") && (checkForTrack(loc) || checkForTrack(loc.subtract(0,1,0)))) {
			e.setCancelled(true);
			// The cancelled dispense keeps its item, so one is taken from the dispenser once it is over.
			final ItemStack item = e.getItem();
			final Inventory contents = ((Dispenser) e.getBlock().getState()).getInventory();
			// runTask queues the removal on the main thread for a later server tick.
			Bukkit.getScheduler().runTask(FileManager.getPlugin(), new Runnable() {
				@Override
				public void run() { contents.removeItem(item); }
			});
			// Plain minecarts and any unlisted minecart material spawn as a regular minecart; the
			// four special carts map to their own entity types.
			EntityType type = EntityType.MINECART;
			
			switch(cart) {
			
				case EXPLOSIVE_MINECART: type = EntityType.MINECART_TNT; break;
				case HOPPER_MINECART: type = EntityType.MINECART_HOPPER; break;
				case POWERED_MINECART: type = EntityType.MINECART_FURNACE; break;
				case STORAGE_MINECART: type = EntityType.MINECART_CHEST; break;

			default: break;
			}
			
			// The cart spawns at spawnCart, the rail that checkForTrack found in the condition
			// above.
			loc.getWorld().spawnEntity(spawnCart, type);
		}
	}
	
	/**
	 * Scans every BlockFace around the block, including SELF, for a material whose name contains
	 * RAIL. On the first hit it moves the caller's Location onto that block and stores it in
	 * spawnCart.
	 */
	public boolean checkForTrack(Location loc) {
		Block b = loc.getBlock();
		for(BlockFace face : BlockFace.values()) {
			if(b.getRelative(face).getType().toString().contains("RAIL")) {				
				// The new coordinates are the block's whole-number position plus the face offsets.
				// A rail EAST of a dispenser at 10,64,5 gives 11,64,5.
				loc.setY(b.getY() + face.getModY());
				loc.setZ(b.getZ() + face.getModZ());
				loc.setX(b.getX() + face.getModX());
				spawnCart = loc;
				return true;
			}
		} return false;
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onVehicleBlockCollision(VehicleBlockCollisionEvent e) {
		if(new FileManager("config.yml").getFile().getBoolean("misc.cartDispenser")) {
			// With cart dispensers on, any vehicle that hits a dispenser is removed, not only
			// minecarts.
			if(e.getBlock().getType() == Material.DISPENSER) {
				e.getVehicle().remove();
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityExplode(EntityExplodeEvent e) {
		// Explosions are cancelled per world by prevent.noExplosion.<world>, the same key that
		// blocks the explosion tool.
		e.setCancelled(e.isCancelled() || new FileManager("config.yml").getFile().getBoolean("prevent.noExplosion."+e.getLocation().getWorld().getName()));
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDamage(EntityDamageEvent e) {
		// In such worlds, damage whose cause contains EXPLOSION (BLOCK_EXPLOSION and
		// ENTITY_EXPLOSION) is cancelled for every entity.
		e.setCancelled(e.isCancelled() || (new FileManager("config.yml").getFile().getBoolean("prevent.noExplosion."+e.getEntity().getLocation().getWorld().getName()) 
				&& e.getCause().toString().contains("EXPLOSION")));
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBurn(BlockBurnEvent e) {
		// prevent.noFire.<world> stops blocks from burning in that world; onBlockIgnite uses the
		// same key.
		e.setCancelled(e.isCancelled() || new FileManager("config.yml").getFile().getBoolean("prevent.noFire."+e.getBlock().getWorld().getName()));
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockIgnite(BlockIgniteEvent e) {
		// Ignition of any kind is cancelled under the same prevent.noFire.<world> key.
		e.setCancelled(e.isCancelled() || new FileManager("config.yml").getFile().getBoolean("prevent.noFire."+e.getBlock().getWorld().getName()));
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlockPlaced();
		// TNT placement is cancelled in worlds with prevent.TNTperm.<world> unless the placer
		// holds youzer.player.TNTperm.
		e.setCancelled(e.isCancelled() || (new FileManager("config.yml").getFile().getBoolean("prevent.TNTperm."+b.getWorld().getName()) 
				&& b.getType() == Material.TNT && !(new CommandExecution().canExecute(p, "youzer.player.TNTperm"))));

		// Only placements that went through raise an alert, and only for TNT, fire and lava.
		if(!e.isCancelled() && new FileManager("config.yml").getFile().getBoolean("prevent.alert") 
				&& (b.getType() == Material.TNT || b.getType() == Material.FIRE || b.getType() == Material.LAVA)) {
			preventMessage(p, b, "Chat.alertPlaced");
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBreak(BlockBreakEvent e) {
		// Breaking TNT raises an alert in every world, with no permission check on the breaker.
		if(new FileManager("config.yml").getFile().getBoolean("prevent.alert") && e.getBlock().getType() == Material.TNT) {
			preventMessage(e.getPlayer(), e.getBlock(), "Chat.alertBroken");
		}
	}

	public void preventMessage(Player p, Block b, String msg) {
		// A block at 10, 64, 5 in world reads as "10:X, 64:Y, 5:Z (world)". The message can use
		// the placeholders player, material and location.
		String location = b.getX()+":X, "+b.getY()+":Y, "+b.getZ()+":Z ("+b.getWorld().getName()+")";

		HashMap<String, String> replace = new HashMap<>();
		replace.put("player", p.getName());
		replace.put("material", b.getType().toString());
		replace.put("location", location);

		// Every online player with youzer.player.cansee gets the alert, including the actor if
		// they hold it.
		for(Player online : p.getServer().getOnlinePlayers()) {
			if(new CommandExecution().canExecute(online, "youzer.player.cansee")) {
				Display.chat(online, msg, replace);
			}
		}
	}
}
