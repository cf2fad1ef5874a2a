/*
 * Registers "tphome" and calls Commands.tpHome with the first argument, or with "home" when no
 * argument is given.
 */
package fr.gardarix.yz.commands.homes;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpHome extends CommandType
{
	public TpHome()
	{
		super("tphome", "youzer.home.tp", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		String value = "home";
		if (args.length >= 1) value = args[0];

		new Commands(sender).tpHome(value);
	}

	public boolean argsCheck(String... args) {
		// Zero arguments is valid because the name falls back to "home".
		return true;
	}
}
