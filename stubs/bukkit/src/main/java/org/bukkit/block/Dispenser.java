// Stands in for Bukkit's Dispenser state: the dispenser's contents, kept with the block.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Dispenser extends BlockState {
	public Dispenser(Block block) {
		super(block);
		if (block.contents == null) block.contents = new Inventory(9);
	}

	public Inventory getInventory() { return block.contents; }
}
