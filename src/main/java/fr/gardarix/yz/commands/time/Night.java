/*
 * Implements the night command as a fixed Commands.setTime call with "night"; any arguments are
 * ignored and argsCheck always passes.
 */
package fr.gardarix.yz.commands.time;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Night extends CommandType{
	
	public Night(){
		super("night", "youzer.time.night");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setTime("night");
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
