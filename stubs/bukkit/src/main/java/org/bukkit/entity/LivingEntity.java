// Stands in for Bukkit's LivingEntity: an entity with health.
package org.bukkit.entity;

public class LivingEntity extends Entity {
	protected double health = 20;

	public double getHealth() { return health; }
	public double getMaxHealth() { return 20; }
	public void setHealth(double health) { this.health = health; }
}
