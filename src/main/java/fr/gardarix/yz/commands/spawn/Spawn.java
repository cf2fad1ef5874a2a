/*
 * Implements the spawn command, choosing between two Commands teleports by the first argument.
 */
package fr.gardarix.yz.commands.spawn;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class Spawn extends CommandType{
	
	public Spawn(){
		super("spawn", "youzer.spawn.tp");
	}
	
	public void execute(CommandSender sender, String... args)
	{
		// A first argument of "default" in any case goes to tpDefaultSpawn; any other argument or
		// none sends all arguments to tpSpawn.
		if(args.length >= 1 && args[0].equalsIgnoreCase("default")) new Commands(sender, args, 1).tpDefaultSpawn();
		else new Commands(sender, args).tpSpawn();
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
