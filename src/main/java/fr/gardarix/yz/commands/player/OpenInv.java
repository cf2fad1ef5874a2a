/*
 * Implements the openinv command: Commands built from the sender and arguments runs openInventory;
 * argsCheck requires one argument or more, and extras are passed along too.
 */
package fr.gardarix.yz.commands.player;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class OpenInv extends CommandType{
	
	public OpenInv(){
		super("openinv", "youzer.player.openinv", true);
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args).openInventory();
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
