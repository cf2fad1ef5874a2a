/*
 * Registers "fly" under youzer.extras.fly and passes the sender and arguments to Commands.extras
 * with the Fly extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Fly extends CommandType
{
	public Fly()
	{
		super("fly", "youzer.extras.fly");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.Fly);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, none included.
		return true;
	}
}
