/*
 * Applies per-player and per-world toggles to server events. Each handler checks a toggle by
 * building an ExtrasUser for a target and an Extras flag and calling exist(). Most handlers OR
 * their condition into the existing cancelled state, so an earlier cancellation is kept. Invisible
 * hides join, death and quit messages, Mute drops chat, Frozen blocks moving and teleporting, God
 * removes damage and hunger, Fly adds a sneak boost, gliding and fall immunity, and Replacer swaps
 * struck blocks for the held item. The config.yml values misc.glide and misc.resetExtras are read
 * through a new FileManager on each event that needs them.
 */
package fr.gardarix.yz.events;

import fr.gardarix.yz.bukkit.Display;
import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.bukkit.FileManager;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class ExtrasEvent implements Listener{

	
	@EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {
		// A world counts as frozen when an ExtrasUser built from its name with WorldFrozen exists;
		// any weather change there is cancelled.
		e.setCancelled(e.isCancelled() || new ExtrasUser(e.getWorld().getName(), ExtrasUser.Extras.WorldFrozen).exist());
    }
	
	@EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent e) {
        // Visibility is set again on respawn with the same call that runs on join.
        new Commands(e.getPlayer()).visiblePlayer(false);
    }
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A null join message stops the broadcast, so Invisible players join silently.
		if(new ExtrasUser(p, ExtrasUser.Extras.Invisible).exist()) {
			e.setJoinMessage(null);
		}
		// This call runs for every joining player, not only for invisible ones.
		new Commands(p).visiblePlayer(false);
		
		// Float players get flight allowed again on join; onPlayerMove also restores it if
		// something clears it later.
		if(new ExtrasUser(p, ExtrasUser.Extras.Float).exist()) {
			p.setAllowFlight(true);
		}
	}
	
	@EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
		if(new ExtrasUser(e.getEntity(), ExtrasUser.Extras.Invisible).exist()) {
			e.setDeathMessage(null);
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		if(new ExtrasUser(e.getPlayer(), ExtrasUser.Extras.Invisible).exist()) {
			e.setQuitMessage(null);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH) 
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// Muted players are sent the Extras.muted message, and their chat is cancelled at HIGH
		// priority.
		if(new ExtrasUser(e.getPlayer(), ExtrasUser.Extras.Mute).exist()) {
			Display.chat(e.getPlayer(), "Extras.muted");
			e.setCancelled(true);
		}
	}
	

	
	@EventHandler(priority = EventPriority.HIGH) 
    public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
        // A cancelled move, whether from Frozen or from an earlier handler, also skips the fly and
        // glide branch below.
        e.setCancelled(e.isCancelled() || new ExtrasUser(p, ExtrasUser.Extras.Frozen).exist());
        
        if(!p.getAllowFlight() && new ExtrasUser(p, ExtrasUser.Extras.Float).exist()) {
			p.setAllowFlight(true);
		}
        
        // FLY - GLIDE
        if(!e.isCancelled() && new ExtrasUser(p, ExtrasUser.Extras.Fly).exist()) {
        	// Sneaking sets the velocity to 1.75 times the unit look direction; looking level
        	// along +Z gives (0, 0, 1.75).
        	if (p.isSneaking()) {
        		p.setVelocity(p.getLocation().getDirection().multiply(1.75F));
        	} 
        	
        	else if(new FileManager("config.yml").getFile().getBoolean("misc.glide") 
        			&& !p.isFlying()) {
        		// Gliding needs misc.glide to be true and the player to be out of flight mode. It
        		// adds 0.3 times the look direction, with Y zeroed, to the current velocity.
        		Vector vel = p.getVelocity();
                vel.add(p.getLocation().getDirection().multiply(0.3F).setY(0));
                // caps the falling speed while gliding
                if (vel.getY() < -0.3F) {
                	// The adjusted vector, with Y set to -0.5, is applied only when Y was below
                	// -0.3; otherwise the player's velocity is left unchanged.
                	vel.setY(- 0.5F);
                    p.setVelocity(vel);
                }
        	}
        }
       
    }
	
	@EventHandler(priority = EventPriority.HIGH) 
    public void onPlayerTeleport(PlayerTeleportEvent e) {
		Player p = e.getPlayer();
        // A Frozen player's teleport is cancelled, and the cancellation also skips the extras
        // reset below.
        e.setCancelled(e.isCancelled() || new ExtrasUser(p, ExtrasUser.Extras.Frozen).exist());
        if(!e.isCancelled() && new FileManager("config.yml").getFile().getBoolean("misc.resetExtras")) {
        	// With misc.resetExtras on, moving to a different world removes all of the player's
        	// extras and sends Misc.looseExtras; teleports within the same world keep them.
        	if (!e.getFrom().getWorld().equals(e.getTo().getWorld())) {
        		new ExtrasUser(p).removeAll();
        		Display.chat(p, "Misc.looseExtras");
        	}
        }
	}
	
	@EventHandler
    public void onPlayerPickupItem(PlayerPickupItemEvent e) {
		// NoPickup players never pick up items.
		e.setCancelled(e.isCancelled() || new ExtrasUser(e.getPlayer(), ExtrasUser.Extras.NoPickup).exist());
	}
	
	// --------------------------------------------------------------
	
	@EventHandler(priority = EventPriority.HIGH)
    public void onEntityDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// God cancels every kind of damage to a player, while Fly cancels only fall damage.
			e.setCancelled(e.isCancelled() || new ExtrasUser(p, ExtrasUser.Extras.God).exist() 
					|| (new ExtrasUser(p, ExtrasUser.Extras.Fly).exist() 
							&& e.getCause().equals(EntityDamageEvent.DamageCause.FALL)));
			
			// God players also have their fire ticks cleared on fire damage, so they stop burning
			// instead of only taking no damage.
			if(new ExtrasUser(p, ExtrasUser.Extras.God).exist() && (e.getCause().equals(EntityDamageEvent.DamageCause.FIRE) 
					|| e.getCause().equals(EntityDamageEvent.DamageCause.FIRE_TICK))) {
				p.setFireTicks(0);
			}
		}
    }
	
	@EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
		if(e.getEntity() instanceof Player && new ExtrasUser((Player) e.getEntity(), ExtrasUser.Extras.God).exist()) {
			Player p = (Player) e.getEntity();
			// God players are topped up to 20, the full food bar, and the change is cancelled so
			// hunger never drops.
			if(p.getFoodLevel() < 20) { p.setFoodLevel(20);}
			e.setCancelled(true); 
		}
    }
	
	// --------------------------------------------------------------
	
	
	@EventHandler
    public void onBlockDamage(BlockDamageEvent e) {
        Player p = e.getPlayer();
        // HitBlock makes any hit break the block at once; for players without it the flag is set
        // to false, replacing the event's own value.
        e.setInstaBreak(new ExtrasUser(p, ExtrasUser.Extras.HitBlock).exist());
        // Replacer turns the struck block into the held item's block type and data, or into id 0
        // (air) when the held item is not a block.
        if(new ExtrasUser(p, ExtrasUser.Extras.Replacer).exist()) {
        	ItemStack inHand = p.getItemInHand();
        	if (inHand.getType().isBlock()) {
        		e.getBlock().setTypeIdAndData(inHand.getTypeId(), inHand.getData().getData(), true);
        	} else e.getBlock().setTypeId(0);
        }
    }
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Cancelling the break stops the normal drop, and the block is then replaced the same way
		// as in onBlockDamage.
		if(new ExtrasUser(p, ExtrasUser.Extras.Replacer).exist()) {
			e.setCancelled(true);
			ItemStack inHand = p.getItemInHand();
        	if (inHand.getType().isBlock()) {
        		e.getBlock().setTypeIdAndData(inHand.getTypeId(), inHand.getData().getData(), true);
        	} else e.getBlock().setTypeId(0);
        }
	}


}
