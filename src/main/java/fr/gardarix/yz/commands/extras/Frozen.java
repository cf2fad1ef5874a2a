/*
 * Registers "frozen" under youzer.extras.frozen and passes the sender and arguments to
 * Commands.extras with the Frozen extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Frozen extends CommandType
{
	public Frozen()
	{
		super("frozen", "youzer.extras.frozen");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.Frozen);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, none included.
		return true;
	}
}
