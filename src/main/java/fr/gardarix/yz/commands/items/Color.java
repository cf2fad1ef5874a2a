/*
 * Registers "color" and passes only the first argument to Commands.setColorItem.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Color extends CommandType
{
	public Color()
	{
		super("color", "youzer.items.color", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender).setColorItem(args[0]);
	}

	public boolean argsCheck(String... args) {
		// Requires one argument, which execute reads as args[0]; any further arguments are
		// dropped.
		if (args.length >= 1) return true;
		return false;
	}
}
