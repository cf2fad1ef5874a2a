/*
 * Registers "enchant" and passes all arguments to Commands.enchantItem, requiring at least one.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Enchant extends CommandType
{
	public Enchant()
	{
		super("enchant", "youzer.items.enchant", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender).enchantItem(args);
	}

	public boolean argsCheck(String... args) {
		// Only the count is checked here, not what the arguments contain.
		if (args.length >= 1) return true;
		return false;
	}
}
