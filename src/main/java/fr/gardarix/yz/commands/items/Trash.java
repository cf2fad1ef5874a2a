/*
 * Registers "trash" and calls Commands.clearInventory on a Commands built from the sender, the
 * arguments and 1, after argsCheck accepts the mode word.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Trash extends CommandType
{
	public Trash()
	{
		super("trash", "youzer.items.trash");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args, 1).clearInventory();
	}

	public boolean argsCheck(String... args) {
		String mode = args.length >= 1 ? args[0].toLowerCase() : "";

		// The lowercased first word must be all, bar, main, armor or hand, so "HAND" passes and a
		// missing word fails.
		if (args.length >= 1 && (mode.equals("all") || mode.equals("bar") || mode.equals("main") || mode.equals("armor") || mode.equals("hand"))) return true;
		return false;
	}
}
