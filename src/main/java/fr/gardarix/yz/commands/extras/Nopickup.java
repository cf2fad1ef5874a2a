/*
 * Registers "nopickup" under youzer.extras.nopickup and passes the sender and arguments to
 * Commands.extras with the NoPickup extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Nopickup extends CommandType
{
	public Nopickup()
	{
		super("nopickup", "youzer.extras.nopickup");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.NoPickup);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, including none.
		return true;
	}
}
