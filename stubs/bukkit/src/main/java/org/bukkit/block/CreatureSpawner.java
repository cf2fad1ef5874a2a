// Stands in for Bukkit's CreatureSpawner state: the type of mob a spawner makes.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	private EntityType type;

	public CreatureSpawner(Block block) { super(block); type = block.spawned; }

	public void setCreatureTypeByName(String name) {
		for (EntityType t : EntityType.values())
			if (t.name().equalsIgnoreCase(name)) type = t;
	}
	@Override
	public boolean update() { block.spawned = type; return true; }
}
