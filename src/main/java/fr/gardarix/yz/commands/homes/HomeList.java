/*
 * Registers "homelist" and calls GeoManager.getHomes with the key "Homes.homelist" on homes.yml
 * for the sender.
 */
package fr.gardarix.yz.commands.homes;

import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.CommandType;

import org.bukkit.command.CommandSender;

public class HomeList extends CommandType
{
	public HomeList()
	{
		super("homelist", "youzer.home.list", true);
	}

	public void execute(CommandSender sender, String... args)
	{
		new GeoManager(sender, "homes.yml").getHomes("Homes.homelist");
	}

	public boolean argsCheck(String... args) {
		// Arguments are accepted and ignored.
		return true;
	}
}
