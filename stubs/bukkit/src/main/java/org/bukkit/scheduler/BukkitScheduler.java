// Stands in for Bukkit's scheduler: an asynchronous task runs on its own thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		Thread thread = new Thread(task, plugin.getName() + " task");
		thread.setDaemon(true);
		thread.start();
	}
}
