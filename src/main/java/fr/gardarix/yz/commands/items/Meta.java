/*
 * Registers "meta" and passes all arguments to Commands.setItemMeta once argsCheck sees "name" or
 * "lore" followed by at least one more word.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Meta extends CommandType
{
	public Meta()
	{
		super("meta", "youzer.items.meta", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender).setItemMeta(args);
	}

	public boolean argsCheck(String... args) {
		// "lore" alone fails because two arguments are required; case is ignored.
		if (args.length >= 2 && (args[0].equalsIgnoreCase("name") || args[0].equalsIgnoreCase("lore"))) return true;
		return false;
	}
}
