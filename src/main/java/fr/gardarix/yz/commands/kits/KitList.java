/*
 * Implements the kitlist command by opening kits.yml for the sender through GeoManager and asking
 * it for the sections under Kits.kitlist; any arguments are ignored.
 */
package fr.gardarix.yz.commands.kits;

import fr.gardarix.yz.bukkit.GeoManager;
import fr.gardarix.yz.commands.CommandType;

import org.bukkit.command.CommandSender;

public class KitList extends CommandType{
	
	public KitList(){
		super("kitlist", "youzer.kits.list");
	}
	
	public void execute(CommandSender sender, String... args) {
		GeoManager f = new GeoManager(sender, "kits.yml");
		
		f.getSections("Kits.kitlist"); 
	}

	public boolean argsCheck(String... args){return true;}
}
