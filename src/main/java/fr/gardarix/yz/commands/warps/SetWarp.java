/*
 * Saves a warp in warps.yml under the first argument's name through Commands.setPosition; the
 * superclass also gets a true flag, and argsCheck requires one argument.
 */
package fr.gardarix.yz.commands.warps;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class SetWarp extends CommandType{

	public SetWarp() {
		super("setwarp", "youzer.warp.set", true);
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender).setPosition("warps.yml", args[0]);
	}

	public boolean argsCheck(String... args) {
		if(args.length >= 1) {
			return true;
		}
		return false;
	}

}
