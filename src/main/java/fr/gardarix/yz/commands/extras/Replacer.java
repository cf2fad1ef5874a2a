/*
 * Registers "replacer" under youzer.extras.replacer and passes the sender and arguments to
 * Commands.extras with the Replacer extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Replacer extends CommandType
{
	public Replacer()
	{
		super("replacer", "youzer.extras.replacer");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.Replacer);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, including none.
		return true;
	}
}
