/*
 * Runs the sun command, gated by youzer.weather.sun, through Commands.setWeather in sun mode,
 * passing every argument on unchecked.
 */
package fr.gardarix.yz.commands.weather;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Sun extends CommandType{

	public Sun() {
		super("sun", "youzer.weather.sun");
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setWeather("sun", args);
	}

	public boolean argsCheck(String... args) {
		return true;
	}
}
