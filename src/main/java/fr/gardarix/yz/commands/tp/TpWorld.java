/*
 * Implements the tpworld command, building Commands from the sender, all arguments and the number
 * 1, then calling teleportWorld; at least one argument is required.
 */
package fr.gardarix.yz.commands.tp;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpWorld extends CommandType{


	public TpWorld() {
		super("tpworld", "youzer.tp.world");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args, 1).teleportWorld();
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
