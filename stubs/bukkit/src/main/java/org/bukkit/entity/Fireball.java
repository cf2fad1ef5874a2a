// Stands in for Bukkit's Fireball: a fireball.
package org.bukkit.entity;

public class Fireball extends Entity {
}
