// Stands in for Bukkit's Monster: a monster.
package org.bukkit.entity;

public class Monster extends LivingEntity {
}
