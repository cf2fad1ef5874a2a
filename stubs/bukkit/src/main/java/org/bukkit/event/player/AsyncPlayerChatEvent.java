// Stands in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
/**
 * Unlike Bukkit's, this one has no format, no recipients and no cancelling.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	private String message;

	public AsyncPlayerChatEvent(Player player, String message) { super(player); this.message = message; }

	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
