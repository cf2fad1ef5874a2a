/*
 * Lists warps by asking GeoManager for the sections under Warps.warplist in warps.yml; argsCheck
 * accepts any argument count, including none.
 */
package fr.gardarix.yz.commands.warps;

import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.CommandType;

import org.bukkit.command.CommandSender;

public class WarpList extends CommandType{

	public WarpList() {
		super("warplist", "youzer.warp.list");
	}

	public void execute(CommandSender sender, String... args) {
		new GeoManager(sender, "warps.yml").getSections("Warps.warplist");
	}

	public boolean argsCheck(String... args) {
		return true;
	}

}
