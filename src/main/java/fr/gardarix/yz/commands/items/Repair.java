/*
 * Registers "repair" under youzer.items.repair and calls Commands.repairItem, ignoring any
 * arguments.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Repair extends CommandType
{
	public Repair()
	{
		super("repair", "youzer.items.repair", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		// The Commands is built without args, so they never reach repairItem.
		new Commands(sender).repairItem();
	}

	public boolean argsCheck(String... args) {
		return true;
	}
}
