/*
 * Registers "float" under youzer.extras.float and passes the sender and arguments to
 * Commands.extras with the Float extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class CFly extends CommandType
{
	public CFly()
	{
		super("float", "youzer.extras.float");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.Float);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, none included.
		return true;
	}
}
