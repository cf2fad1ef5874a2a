/*
 * Registers "god" under youzer.extras.god and passes the sender and arguments to Commands.extras
 * with the God extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class God extends CommandType
{
	public God()
	{
		super("god", "youzer.extras.god");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.God);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, none included.
		return true;
	}
}
