/*
 * Registers "armor" under youzer.items.armor and calls Commands.giveArmor on a Commands built from
 * the sender, the arguments and 1.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Armor extends CommandType
{
	public Armor()
	{
		super("armor", "youzer.items.armor");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args, 1).giveArmor();
	}

	public boolean argsCheck(String... args) {
		// At least one argument is required.
		if (args.length >= 1) return true;
		return false;
	}
}
