/*
 * Registers "hat" under youzer.items.hat and calls Commands.setHat on a Commands built from the
 * sender, the arguments and 1.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Hat extends CommandType
{
	public Hat()
	{
		super("hat", "youzer.items.hat");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args, 1).setHat();
	}

	public boolean argsCheck(String... args) {
		// An empty argument list is rejected.
		if (args.length >= 1) return true;
		return false;
	}
}
