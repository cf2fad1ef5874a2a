// Stands in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
/**
 * Unlike Bukkit's BlockPlaceEvent, this one cannot be cancelled and has no item in hand.
 */
public class BlockPlaceEvent extends BlockEvent {
	private final Player player;

	public BlockPlaceEvent(Block placed, Player player) { super(placed); this.player = player; }

	public Player getPlayer() { return player; }
	public Block getBlockPlaced() { return block; }
}
