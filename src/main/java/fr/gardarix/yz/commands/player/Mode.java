/*
 * Implements the mode command by building Commands from the sender, all arguments and the number
 * 1, then calling setMode; no arguments are required.
 */
package fr.gardarix.yz.commands.player;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Mode extends CommandType{
	
	public Mode(){
		super("mode", "youzer.player.mode");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args, 1).setMode();
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
