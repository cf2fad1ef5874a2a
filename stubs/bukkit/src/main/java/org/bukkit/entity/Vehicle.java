// Stands in for Bukkit's Vehicle: a vehicle, such as a minecart.
package org.bukkit.entity;

public class Vehicle extends Entity {
}
