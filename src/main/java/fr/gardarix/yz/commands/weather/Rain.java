/*
 * Runs the rain command, gated by youzer.weather.rain, through Commands.setWeather in rain mode,
 * passing every argument on unchecked.
 */
package fr.gardarix.yz.commands.weather;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Rain extends CommandType{

	public Rain()  {
		super("rain", "youzer.weather.rain");
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setWeather("rain", args);
	}

	public boolean argsCheck(String... args) {
		return true;
	}
}
