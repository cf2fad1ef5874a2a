/*
 * Registers "more" and passes all arguments, possibly none, to Commands.giveMoreItem.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class More extends CommandType
{
	public More()
	{
		super("more", "youzer.items.more", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender).giveMoreItem(args);
	}

	public boolean argsCheck(String... args) {
		// Any argument count passes, including zero.
		return true;
	}
}
