// Stands in for Bukkit's BlockState: a copy of a block's extra state, written back by update().
package org.bukkit.block;

public class BlockState {
	protected final Block block;

	public BlockState(Block block) { this.block = block; }

	public boolean update() { return true; }
}
