/*
 * Implements the killmob command by handing all arguments, possibly none, to Commands.killmob;
 * argsCheck accepts any argument count.
 */
package fr.gardarix.yz.commands.mobs;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class KillMob extends CommandType{
	
	public KillMob(){
		super("killmob", "youzer.mobs.kill");
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).killmob(args);
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
