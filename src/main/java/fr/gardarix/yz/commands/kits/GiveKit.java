/*
 * Implements the givekit command, handing the kit named by the first argument, or "default" when
 * none is given, to Commands.getKit.
 */
package fr.gardarix.yz.commands.kits;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class GiveKit extends CommandType{
	
	public GiveKit(){
		super("givekit", "youzer.kits.give");
	}
	
	public void execute(CommandSender sender, String... args) {
		String kit = "default";
		
		if(args.length >= 1) kit = args[0];
		
		new Commands(sender, args, 1).getKit(kit);
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
