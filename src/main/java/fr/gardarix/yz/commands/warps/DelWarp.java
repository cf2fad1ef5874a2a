/*
 * Deletes the warp named by the first argument from warps.yml through GeoManager; argsCheck
 * requires one argument so execute can read args[0].
 */
package fr.gardarix.yz.commands.warps;

import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.CommandType;

import org.bukkit.command.CommandSender;

public class DelWarp extends CommandType{

	public DelWarp() {
		super("delwarp", "youzer.warp.del");
	}

	public void execute(CommandSender sender, String... args) {
		new GeoManager(sender, "warps.yml").removeSection(args[0]);
	}

	public boolean argsCheck(String... args) {
		if(args.length >= 1) {
			return true;
		}
		return false;
	}
}
