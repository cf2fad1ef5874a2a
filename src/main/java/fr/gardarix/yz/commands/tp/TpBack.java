/*
 * Implements the tpback command by building Commands from the sender and all arguments and calling
 * tpBack; any argument count is accepted.
 */
package fr.gardarix.yz.commands.tp;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpBack extends CommandType{


	public TpBack() {
		super("tpback", "youzer.tp.back");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args).tpBack();
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
