/*
 * Implements the settime command, forwarding the first argument unchanged to Commands.setTime, the
 * same method day and night call with fixed strings; argsCheck needs one argument.
 */
package fr.gardarix.yz.commands.time;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SetTime extends CommandType{
	
	public SetTime(){
		super("settime", "youzer.time.set");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setTime(args[0]);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
