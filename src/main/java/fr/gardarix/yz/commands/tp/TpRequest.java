/*
 * Implements the tprequest command, routing on the first argument between Commands.tpAnswer and
 * Commands.tpRequest.
 */
package fr.gardarix.yz.commands.tp;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpRequest extends CommandType{


	public TpRequest() {
		super("tprequest", "youzer.tp.request", true);
	}
	
	public void execute(CommandSender sender, String... args) {
		// Only "accept" or "deny", case ignored, go to tpAnswer with just that word; anything else
		// sends all arguments to tpRequest.
		if(args[0].equalsIgnoreCase("accept") || args[0].equalsIgnoreCase("deny")){
			new Commands(sender).tpAnswer(args[0]);
		}else{
			new Commands(sender, args).tpRequest();
		}
	}
	
	public boolean argsCheck(String... args){
		if(args != null && args.length >= 1) return true;
		return false;
	}
}
