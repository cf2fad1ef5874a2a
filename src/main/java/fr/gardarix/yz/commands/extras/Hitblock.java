/*
 * Registers "hitblock" under youzer.extras.hitblock and passes the sender and arguments to
 * Commands.extras with the HitBlock extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Hitblock extends CommandType
{
	public Hitblock()
	{
		super("hitblock", "youzer.extras.hitblock");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.HitBlock);
	}

	public boolean argsCheck(String... args)
	{
		// Any number of arguments is accepted, including none.
		return true;
	}
}
