/*
 * Implements the geoposition command by building Commands from the sender and all arguments and
 * calling getLocation; any argument count is accepted.
 */
package fr.gardarix.yz.commands.player;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Geoposition extends CommandType{
	
	public Geoposition(){
		super("geoposition", "youzer.player.geoposition");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args).getLocation();
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
