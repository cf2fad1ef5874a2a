// Stands in for Bukkit's FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
/**
 * The level is fixed here, while Bukkit's lets handlers set it.
 */
public class FoodLevelChangeEvent extends EntityEvent {
	private final int level;

	public FoodLevelChangeEvent(Entity entity, int level) { super(entity); this.level = level; }

	public int getFoodLevel() { return level; }
}
