/*
 * Registers "repairall", sharing youzer.items.repair with "repair", and calls
 * Commands.repairAllItems with the arguments passed through.
 */
package fr.gardarix.yz.commands.items;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Repairall extends CommandType
{
	public Repairall()
	{
		super("repairall", "youzer.items.repair");
	}

	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender, args).repairAllItems();
	}

	public boolean argsCheck(String... args) {
		// Any argument count is accepted.
		return true;
	}
}
