// Stands in for Bukkit's console sender: it has every permission and prints what it is told.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	private final Server server;
	public final java.util.List<String> received = new java.util.ArrayList<String>();

	public ConsoleCommandSender(Server server) { this.server = server; }

	public void sendMessage(String message) { received.add(message); server.print("console", message); }
	public String getName() { return "CONSOLE"; }
	public Server getServer() { return server; }
	public boolean hasPermission(String node) { return true; }
	public boolean isOp() { return true; }
}
