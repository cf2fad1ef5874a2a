/*
 * Implements the spawnmob command, passing the full argument array to Commands.spawnmob; argsCheck
 * rejects an empty array, while extra arguments pass through.
 */
package fr.gardarix.yz.commands.mobs;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SpawnMob extends CommandType{
	
	public SpawnMob(){
		super("spawnmob", "youzer.mobs.spawn", true);
	}
	
	public void execute(CommandSender sender, String... args) {
		new Commands(sender).spawnmob(args);
	}
	
	public boolean argsCheck(String... args){
		if(args.length >= 1) return true;
		return false;
	}
}
