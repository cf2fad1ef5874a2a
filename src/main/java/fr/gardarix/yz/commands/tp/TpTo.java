/*
 * Implements the tpto command, passing the inherited perm field and all arguments to
 * Commands.teleportTo; argsCheck requires at least one argument.
 */
package fr.gardarix.yz.commands.tp;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpTo extends CommandType{


	public TpTo() {
		super("tpto", "youzer.tp.to");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).teleportTo(perm, args);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
