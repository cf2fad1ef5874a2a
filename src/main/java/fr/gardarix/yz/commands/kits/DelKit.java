/*
 * Implements the delkit command: opens kits.yml through GeoManager for the sender and removes the
 * section named by the first argument.
 */
package fr.gardarix.yz.commands.kits;

import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.CommandType;

import org.bukkit.command.CommandSender;

public class DelKit extends CommandType{
	
	public DelKit(){
		super("delkit", "youzer.kits.del");
	}
	
	public void execute(CommandSender sender, String... args) {
		GeoManager f = new GeoManager(sender, "kits.yml");
		
		f.removeSection(args[0]);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
