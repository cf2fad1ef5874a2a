/*
 * Implements the setmob command, passing only the first argument to Commands.setmob; argsCheck
 * requires at least one, since execute indexes args[0] unchecked.
 */
package fr.gardarix.yz.commands.mobs;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SetMob extends CommandType{
	
	public SetMob(){
		super("setmob", "youzer.mobs.set", true);
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setmob(args[0]);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
