/*
 * Implements the spawntree command, passing the first argument to Commands.spawnTree; argsCheck
 * demands one argument since execute reads args[0] without a length check.
 */
package fr.gardarix.yz.commands.spawn;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SpawnTree extends CommandType{
	
	public SpawnTree(){
		super("spawntree", "youzer.spawn.tree", true);
	}
	
	public void execute(CommandSender sender, String... args)
	{
		new Commands(sender).spawnTree(args[0]);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
