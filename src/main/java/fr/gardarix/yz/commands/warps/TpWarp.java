/*
 * Teleports to the warp named in args[0] through Commands, which is built with the whole argument
 * array and 1; argsCheck requires one argument.
 */
package fr.gardarix.yz.commands.warps;

import fr.gardarix.yz.commands.CommandType;
import fr.gardarix.yz.commands.Commands;

import org.bukkit.command.CommandSender;

public class TpWarp extends CommandType{

	public TpWarp() {
		super("tpwarp", "youzer.warp.tp");
	}

	public void execute(CommandSender sender, String... args) {
		new Commands(sender, args, 1).tpWarp(args[0]);
	}

	public boolean argsCheck(String... args) {
		if(args.length >= 1) {
			return true;
		}
		return false;
	}
}
