// Stands in for Bukkit's CommandSender: what the console and a player share.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	Server getServer();
	boolean hasPermission(String node);
	boolean isOp();
}
