/*
 * Implements the tphere command, passing the first argument to Commands.teleportHere; argsCheck
 * requires one argument because execute reads args[0] directly, and extras are ignored.
 */
package fr.gardarix.yz.commands.tp;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpHere extends CommandType{


	public TpHere() {
		super("tphere", "youzer.tp.here", true);
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).teleportHere(args[0]);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
