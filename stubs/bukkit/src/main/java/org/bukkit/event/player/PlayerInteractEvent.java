// Stands in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
/**
 * Only the action is held, while Bukkit's also gives the item and the clicked block.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;

	public PlayerInteractEvent(Player player, Action action) { super(player); this.action = action; }

	public Action getAction() { return action; }
}
