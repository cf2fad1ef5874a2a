/*
 * Implements the setkit command, passing the whole argument array to Commands.setKit; argsCheck
 * accepts only two or more arguments.
 */
package fr.gardarix.yz.commands.kits;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SetKit extends CommandType{
	
	public SetKit(){
		super("setkit", "youzer.kits.set");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setKit(args);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 2) return true;
		return false;
	}
}
