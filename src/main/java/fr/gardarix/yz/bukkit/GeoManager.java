/*
 * Keeps named locations and other entries in YAML files in the geo subfolder of the plugin data
 * folder, and reports them to a command sender. Locations are written and read as one
 * "world;x;y;z;yaw;pitch" string under a lower-cased path. removeSection, getSections and getHomes
 * send their messages to the sender given at construction.
 */
package fr.gardarix.yz.bukkit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * The GeoManager class
 * <br>
 * Methods to manage the folder "geo"
 *
 */
public class GeoManager extends FileManager {

  public CommandSender sender;
  
  /**
   * Constructor of GeoManager
   * @param filename
   */
  public GeoManager(String filename) { super("geo", filename); }
  
  /**
   * Constructor of GeoManager
   * @param sender - CommandSender who called the method
   * @param filename - String of the path of the file
   */
  public GeoManager(CommandSender sender, String filename) {
	  super("geo", filename);
	  this.sender = sender;
  }
  
  /**
   * Returns the given spelling, not the server's, when a loaded world matches it ignoring case;
   * otherwise null.
   */
  public String getWorld(String worldname) {
    String world = null;
    for (World w : Bukkit.getServer().getWorlds())
      if (w.getName().equalsIgnoreCase(worldname)) { world = worldname; break; }
    return world;
  }
  
  public Location getLocation(String path) {
	String toParse = getFile().getString(path.toLowerCase());
    if ((toParse == null) || (toParse.isEmpty())) return null;
    // Stored as world;x;y;z;yaw;pitch
    String[] infos = toParse.split(";");
    String world = getWorld(infos[0]);
    if (world != null) {
      Double[] coords = new Double[3];
      Float[] direction = new Float[2];
      // E.g. "world;10.5;64.0;-3.0;90.0;0.0" gives coords 10.5, 64.0 and -3.0, with yaw 90.0 and
      // pitch 0.0; any unparsable number makes the method return null.
      try {
        for (int i = 0; i < coords.length; i++) coords[i] = Double.parseDouble(infos[i+1]);
        for (int i = 4; i < infos.length; i++) direction[i-4] = Float.parseFloat(infos[i]);
        return new Location(Bukkit.getServer().getWorld(infos[0]), coords[0], coords[1], coords[2], direction[0], direction[1]);
      } catch (NumberFormatException ex) { return null; }
    }
    return null;
  }
  
  /**
   * set saves the file to disk at once, so no separate save call is needed.
   */
  public void setLocation(String path, Location pos) {
    String loc = pos.getWorld().getName() + ";" + pos.getX() + ";" + pos.getY() + ";" + pos.getZ() + ";" + pos.getYaw() + ";" + pos.getPitch();
    set(path.toLowerCase(), loc);
  }
  
  public void removeSection(String path) {
    if (getFile().get(path.toLowerCase()) != null) {
      // Entries of tpback.yml are removed without a message. Other files choose the message key by
      // filename, warps by default, and homes show the name without the sender's prefix.
      if (!filename.equals("tpback.yml")) {
    	 String key = "Warps.delwarp";
    	 String replace = "warp";
    	 String toPath = path;
    	if (filename.equals("homes.yml")){
    		key = "Homes.delhome";
    		replace = "home";
    		toPath = path.replace(sender.getName() + ".", "");
    	} 
    	else if (filename.equals("kits.yml")){
    		key = "Kits.delkit";
    		replace = "kit";
    	}
    	Display.chat(sender, key, replace, toPath);
      }
      remove(path.toLowerCase());
    }
    else
    	Display.chat(sender, "Error.nopath", "path", path);
  }
  
  public void getSections(String path) {
    String[] keys = getAllKeys();
    String list = ""; 
    // getAllKeys splits on "," only, so every key after the first keeps a leading space. An empty
    // file gives one empty key, so no list line is sent.
    for (int i = 0; i < keys.length; i++) list += keys[i] + ",";
    sender.sendMessage(Display.Ichat(path) + getFile().getKeys(true).size());
    if (list.endsWith(",")) list = list.substring(0, list.lastIndexOf(","));
    if (!list.equals("")) sender.sendMessage(list);
  }
  
  public void getHomes(String path) {
    String[] keys = getAllKeys();
    String list = ""; 
    for (int i = 0; i < keys.length; i++)
      if (keys[i].trim().startsWith(sender.getName().toLowerCase() + "."))
        list += keys[i].replace(sender.getName().toLowerCase() + ".", "").trim() + ", ";
    // Splitting an empty list still yields one element, hence the reset to zero; "bob.home" and "
    // bob.base" give "home, base" and a count of 2.
    int length = list.split(", ").length;
    if (list.equals("")) length = 0; 
    sender.sendMessage(Display.Ichat(path) + length);
    if (list.endsWith(", ")) list = list.substring(0, list.lastIndexOf(", "));
    if (!list.equals("")) sender.sendMessage(list);
  }
}
