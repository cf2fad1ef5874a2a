// Stands in for Bukkit's PlayerKickEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
/**
 * Unlike Bukkit's PlayerKickEvent, this one has no kick reason.
 */
public class PlayerKickEvent extends PlayerEvent {
	private String leaveMessage;

	public PlayerKickEvent(Player player, String leaveMessage) { super(player); this.leaveMessage = leaveMessage; }

	public String getLeaveMessage() { return leaveMessage; }
	public void setLeaveMessage(String leaveMessage) { this.leaveMessage = leaveMessage; }
}
