// Stands in for Bukkit's BlockDispenseEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
public class BlockDispenseEvent extends BlockEvent {
	/**
	 * Final here, while Bukkit offers setItem.
	 */
	private final ItemStack item;

	public BlockDispenseEvent(Block block, ItemStack item) { super(block); this.item = item; }

	public ItemStack getItem() { return item; }
}
