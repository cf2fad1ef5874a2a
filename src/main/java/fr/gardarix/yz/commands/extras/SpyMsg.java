/*
 * Registers "spymsg" under the shorter youzer.extras.spy permission and passes the sender and
 * arguments to Commands.extras with SpyMsg.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SpyMsg extends CommandType
{
	public SpyMsg()
	{
		super("spymsg", "youzer.extras.spy");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.SpyMsg);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted.
		return true;
	}
}
