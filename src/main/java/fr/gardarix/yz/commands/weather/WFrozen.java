/*
 * Runs the wfrozen command, gated by youzer.weather.frozen, through Commands.setWeather in frozen
 * mode, passing all arguments on unchecked.
 */
package fr.gardarix.yz.commands.weather;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class WFrozen extends CommandType{

	public WFrozen() {
		super("wfrozen", "youzer.weather.frozen");
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setWeather("frozen", args);
	}

	public boolean argsCheck(String... args) {
		return true;
	}
}
