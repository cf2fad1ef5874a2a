// Stands in for Bukkit's PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
/**
 * Here getItem gives the stack, while Bukkit's gives the Item entity.
 */
public class PlayerPickupItemEvent extends PlayerEvent {
	private final ItemStack item;

	public PlayerPickupItemEvent(Player player, ItemStack item) { super(player); this.item = item; }

	public ItemStack getItem() { return item; }
}
