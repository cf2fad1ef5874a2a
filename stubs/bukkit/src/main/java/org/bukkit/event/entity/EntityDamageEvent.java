// Stands in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
/**
 * Unlike Bukkit's, this one has no damage amount and cannot be cancelled.
 */
public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, FIRE_TICK, MELTING, LAVA, DROWNING,
		BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, LIGHTNING, SUICIDE, STARVATION, POISON, MAGIC, WITHER,
		FALLING_BLOCK, THORNS, CUSTOM
	}

	private final DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause) { super(entity); this.cause = cause; }

	public DamageCause getCause() { return cause; }
}
