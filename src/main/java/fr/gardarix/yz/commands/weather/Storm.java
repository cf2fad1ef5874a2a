/*
 * Runs the storm command, gated by youzer.weather.storm, through Commands.setWeather in storm
 * mode, passing every argument on unchecked.
 */
package fr.gardarix.yz.commands.weather;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Storm extends CommandType{

	public Storm()  {
		super("storm", "youzer.weather.storm");
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setWeather("storm", args);
	}

	public boolean argsCheck(String... args) {
		return true;
	}

}
