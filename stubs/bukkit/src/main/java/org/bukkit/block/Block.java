// Stands in for Bukkit's Block: one block of a stand-in world, with a sign's lines, a spawner's mob and
// a dispenser's contents.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;

/**
 * A class here, where Bukkit's Block is an interface.
 */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private byte data;
	final String[] lines = {"", "", "", ""};
	EntityType spawned = EntityType.PIG;
	Inventory contents;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.type = type;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Material getType() { return type; }
	public byte getData() { return data; }
	public void setType(Material type) { this.type = type; this.data = 0; }
	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ()); }

	public boolean setTypeId(int id) { setType(Material.getMaterial(id)); return true; }

	/**
	 * The physics flag is ignored and true is always returned, unlike Bukkit, which applies
	 * physics when asked and reports whether the block changed.
	 */
	public boolean setTypeIdAndData(int id, byte data, boolean physics) { setTypeId(id); this.data = data; return true; }

	/** The sign's lines as the game would keep them once written. */
	public void setLines(String[] text) { System.arraycopy(text, 0, lines, 0, 4); }

	public BlockState getState() {
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) return new Sign(this);
		if (type == Material.MOB_SPAWNER) return new CreatureSpawner(this);
		if (type == Material.DISPENSER) return new Dispenser(this);
		return new BlockState(this);
	}

	@Override
	public String toString() {
		String text = type + (data != 0 ? ":" + data : "");
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) text += " " + String.join("|", lines);
		if (type == Material.MOB_SPAWNER) text += " " + spawned;
		if (type == Material.DISPENSER) text += " [" + ((Dispenser) getState()).getInventory() + "]";
		return text;
	}
}
