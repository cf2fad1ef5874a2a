// Stands in for Bukkit's VehicleBlockCollisionEvent.
package org.bukkit.event.vehicle;

import org.bukkit.block.Block;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;
/**
 * This extends Event directly, while Bukkit's extends VehicleEvent.
 */
public class VehicleBlockCollisionEvent extends Event {
	private final Vehicle vehicle;
	private final Block block;

	public VehicleBlockCollisionEvent(Vehicle vehicle, Block block) { this.vehicle = vehicle; this.block = block; }

	public Vehicle getVehicle() { return vehicle; }
	public Block getBlock() { return block; }
}
