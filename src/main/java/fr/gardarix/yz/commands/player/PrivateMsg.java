/*
 * Implements the private command, handing the sender and all arguments to Commands.privateMessage;
 * argsCheck requires at least two arguments, so a single argument is rejected.
 */
package fr.gardarix.yz.commands.player;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class PrivateMsg extends CommandType{
	
	public PrivateMsg(){
		super("private", "youzer.player.private");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args).privateMessage();
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 2) return true;
		return false;
	}
}
