/*
 * Implements the kill command, the twin of heal: Commands.setHealth is called with "kill" on the
 * sender and all arguments.
 */
package fr.gardarix.yz.commands.player;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Kill extends CommandType{
	
	public Kill(){
		super("kill", "youzer.player.kill");
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args).setHealth("kill");
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
