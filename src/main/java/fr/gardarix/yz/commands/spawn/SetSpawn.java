/*
 * Implements the setspawn command, storing a position in spawn.yml under either the sender's world
 * name or the literal key default.
 */
package fr.gardarix.yz.commands.spawn;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SetSpawn extends CommandType {

	public SetSpawn() {
		super("setspawn", "youzer.spawn.set", true);
	}
	
	public void execute(CommandSender sender, String... args) {
		Commands pm = new Commands(sender);
		String path = pm.player.getWorld().getName();
		// Case is ignored, so "DEFAULT" selects the shared key; any other arguments do nothing.
		if(args.length >= 1 && args[0].equalsIgnoreCase("default")) path = "default";
			
		pm.setPosition("spawn.yml", path);
	}
	
	public boolean argsCheck(String... args){
		return true;
	}
}
