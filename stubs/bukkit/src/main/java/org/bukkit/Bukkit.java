// Stands in for Bukkit's Bukkit class: the static way to the running stand-in server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static org.bukkit.scheduler.BukkitScheduler getScheduler() { return server.getScheduler(); }
}
