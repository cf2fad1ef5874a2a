// Stands in for Bukkit's Entity: a thing with a type and a place in a stand-in world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	protected Location location;
	private EntityType type;

	public Entity() { }

	/** Sets what the world's spawnEntity gives a new entity. */
	public void init(EntityType type, Location location) { this.type = type; this.location = location.clone(); }

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public EntityType getType() { return type; }
	public void remove() { location.getWorld().getEntities().remove(this); }
}
