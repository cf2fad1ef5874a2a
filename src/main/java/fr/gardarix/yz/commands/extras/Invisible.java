/*
 * Registers "invisible" under youzer.extras.invisible and passes the sender and arguments to
 * Commands.extras with the Invisible extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Invisible extends CommandType
{
	public Invisible()
	{
		super("invisible", "youzer.extras.invisible");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.Invisible);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, including none.
		return true;
	}
}
