// Stands in for Bukkit's BlockDamageEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
public class BlockDamageEvent extends BlockEvent {
	private final Player player;
	private boolean instaBreak;

	/**
	 * Takes no item in hand, unlike Bukkit's constructor.
	 */
	public BlockDamageEvent(Player player, Block block, boolean instaBreak) { super(block); this.player = player; this.instaBreak = instaBreak; }

	public Player getPlayer() { return player; }
	public boolean getInstaBreak() { return instaBreak; }
	public void setInstaBreak(boolean instaBreak) { this.instaBreak = instaBreak; }
}
