/*
 * Implements the day command as a fixed call to Commands.setTime with "day"; arguments are ignored
 * and argsCheck always accepts.
 */
package fr.gardarix.yz.commands.time;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Day extends CommandType{
	
	public Day(){
		super("day", "youzer.time.day");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setTime("day");
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
