/*
 * Registers "mute" under youzer.extras.mute and passes the sender and arguments to Commands.extras
 * with the Mute extra.
 */
package fr.gardarix.yz.commands.extras;

import fr.gardarix.yz.bukkit.ExtrasUser;
import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Mute extends CommandType
{
	public Mute()
	{
		super("mute", "youzer.extras.mute");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).extras(ExtrasUser.Extras.Mute);
	}

	public boolean argsCheck(String... args)
	{
		// Unlike the other extras commands, mute needs at least one argument.
		if (args.length >= 1) return true; return false;
	}
}
