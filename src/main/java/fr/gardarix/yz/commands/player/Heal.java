/*
 * Implements the heal command by calling Commands.setHealth with "heal", passing the sender and
 * every argument; argsCheck accepts anything.
 */
package fr.gardarix.yz.commands.player;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Heal extends CommandType{
	
	public Heal(){
		super("heal", "youzer.player.heal");
	}
	
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args).setHealth("heal");
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
