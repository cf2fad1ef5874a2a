/*
 * Removes the "<sender name>.<home>" section from homes.yml through GeoManager, with the home name
 * defaulting to "home".
 */
package fr.gardarix.yz.commands.homes;

import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.CommandType;

import org.bukkit.command.CommandSender;

public class DelHome extends CommandType
{
	public DelHome()
	{
		super("delhome", "youzer.home.del", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		String value = "home";
		// For a sender named p, "delhome base" removes section "p.base", and a bare "delhome"
		// removes "p.home".
		if (args.length >= 1) value = args[0];

		new GeoManager(sender, "homes.yml").removeSection(sender.getName() + "." + value);
	}

	public boolean argsCheck(String... args) {
		return true;
	}
}
