/*
 * Saves, reads, lists and removes locations under one config key (path) in a YAML file handled by
 * FileManager. A location is stored as one string "world;x;y;z;yaw;pitch" and parsed back into a
 * Bukkit Location. Reading yields null when the key is empty, no server world matches or a number
 * fails to parse.
 */
package fr.gardarix.yz.bukkit;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Locate extends FileManager
{
	public String path;

	public Locate(String filename, String front)
	{
		super(filename);
		this.path = front;
	}
	public Locate(String folder, String filename, String front)
	{
		super(folder, filename);
		this.path = front;
	}
	
	@SuppressWarnings("deprecation")
	public void removeSection(CommandSender sender,String... messages)
	{
		String disp = path;
		// For homes.yml, the shown name is the text after the sender's name and a dot, e.g. path
		// "steve.base" for sender steve shows "base".
		if(filename.equals("homes.yml"))disp = path.split(Pattern.quote(sender.getName()+"."))[1];
		if(getFile().get(path.toLowerCase())!= null)
		{
			this.remove(path.toLowerCase());
			// messages[0] and messages[1] go to Display.chat, so two entries are needed unless the
			// file is tpback.yml, which sends nothing.
			if(!filename.equals("tpback.yml"))Display.chat(sender, messages[0], messages[1], disp);
		}
		else Display.chat(sender, "Error.nopath", "path", disp);
	}
	@SuppressWarnings("deprecation")
	public void getSections(CommandSender sender)
	{
		String[] tab = this.getAllKeys();
		String listeWarps = "";
		
		// getKeys(true) also counts nested keys.
		sender.sendMessage(Display.Ichat(path) + this.getFile().getKeys(true).size());
		
		 for (int i = 0; i < tab.length; i++) 
		 {
			 listeWarps += tab[i] + ",";
				// Each message is sent once the buffer reaches 256 characters, keeping its
				// trailing comma.
				if (listeWarps.length() >= 256) {
					sender.sendMessage(listeWarps);
					listeWarps = "";
				}
		 }
		 
			
			if (listeWarps.endsWith(","))listeWarps = listeWarps.substring(0, listeWarps.lastIndexOf(","));
			
			if (!listeWarps.equals(""))sender.sendMessage(listeWarps);
	}
	
	@SuppressWarnings({ "deprecation"})
	public void getHomes(CommandSender sender)
	{
		String[] tab = this.getAllKeys();
		String listHomes = "";
		
		for (int i = 0; i < tab.length; i++) 
		{
			if(tab[i].trim().startsWith(sender.getName().toLowerCase()+"."))listHomes += tab[i].split(Pattern.quote(sender.getName().toLowerCase()+"."))[1]+", ";
		}
		// Splitting an empty string gives one element, hence the reset to 0; "a, b, " counts as 2.
		int len = listHomes.split(", ").length;
		if(listHomes.equals(""))len = 0;
		sender.sendMessage(Display.Ichat(path) + len);
		if (listHomes.endsWith(", "))listHomes = listHomes.substring(0, listHomes.lastIndexOf(", "));
		
		if (!listHomes.equals(""))sender.sendMessage(listHomes);
	}
	
	public String getWorld(String worldname) {
		String world = null;
		for (World w : Bukkit.getServer().getWorlds())
		{
			if(w.getName().equalsIgnoreCase(worldname))
			{
				// The name is returned as passed in, not in the world's own casing.
				world = worldname;
				break;
			}
		}
		return world;
	}

	public void setLocation(Location pos)
	{
		String loc = pos.getWorld().getName() + ";" + pos.getX() + ";" + pos.getY()+";"+pos.getZ() + ";" + pos.getYaw() + ";" + pos.getPitch();
		this.set(path.toLowerCase(), loc);
	}

	public Location getLocation()
	{
		String toParse = this.getFile().getString(path.toLowerCase());
		if(toParse == null || toParse.isEmpty())return null;
		String[] infos = toParse.split(";");
		
		String world = getWorld(infos[0]);
		if(world == null)return null;
		Double[]coords = new Double[3];
		Float[]direction = new Float[2];
		try
		{
			// Fields 1 to 3 are x, y and z.
			for(int i=0;i<coords.length;i++)coords[i] = Double.parseDouble(infos[i+1]);

			// Fields from index 4 onward fill yaw, then pitch.
			for(int i=4;i<infos.length;i++)direction[i-4] = Float.parseFloat(infos[i]);

			return new Location(Bukkit.getServer().getWorld(infos[0]), coords[0], coords[1], coords[2], direction[0], direction[1]);
		}
		catch(NumberFormatException e){return null;}
	}
}
