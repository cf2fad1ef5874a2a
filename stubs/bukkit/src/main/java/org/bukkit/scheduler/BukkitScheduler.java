// Stands in for Bukkit's scheduler: an asynchronous task runs on its own thread, and a task for the
// next tick runs once the console line being played is over.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> nextTick = new ArrayList<Runnable>();

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		Thread thread = new Thread(task, plugin.getName() + " task");
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void runTask(JavaPlugin plugin, Runnable task) { nextTick.add(task); }

	/** Runs the tasks given to runTask so far. */
	public void tick() {
		List<Runnable> tasks;
		synchronized (this) { tasks = new ArrayList<Runnable>(nextTick); nextTick.clear(); }
		for (Runnable task : tasks) task.run();
	}
}
