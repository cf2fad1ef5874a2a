/*
 * Calls Commands.setPosition on homes.yml with the first argument as the name, falling back to
 * "home" when no argument is given.
 */
package fr.gardarix.yz.commands.homes;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SetHome extends CommandType
{
	public SetHome()
	{
		super("sethome", "youzer.home.set", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		String value = "home";
		// Only the first argument is used; later ones are ignored.
		if (args.length >= 1) value = args[0];

		new Commands(sender).setPosition("homes.yml", value);
	}

	public boolean argsCheck(String... args) {
		return true;
	}
}
