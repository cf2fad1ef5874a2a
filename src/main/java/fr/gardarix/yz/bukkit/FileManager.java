package fr.gardarix.yz.bukkit;

import java.io.File;
import java.util.Locale;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The FileManager class
 *<br>
 *Class to manage .yml files.<br>
 *<b>Methods:</b><br>
 *{@link #getFile()}<br>
 *{@link #getPlugin()}<br>
 *{@link #reloadFile()}<br>
 *{@link #saveFile()}<br>
 *{@link #add(String, Object)}<br>
 *{@link #set(String, Object)}<br>
 *{@link #remove(String)}<br>
 *{@link #getAllKeys()}<br>
 *{@link #loadConfig()}
 */
public class FileManager {
	public static Main plugin;

	public FileConfiguration fconfig = null;
	public File file = null;
	public String folder;
	public String filename;

	/**
	 * Constructor of the FileManager class
	 * @param mf - The instance of Main
	 */
	public FileManager(Main mf)
	{
		// This static field is shared by all FileManager instances. It must be set before any
		// other constructor runs, because they dereference it.
		plugin = mf;
		// With this constructor, config.yml sits directly in the data folder.
		folder = plugin.getDataFolder().getPath();
		filename = "config.yml";
	}

	/**
	 * Constructor of the FileManager class
	 * @param folder - The name of a Folder
	 * @param filename - The name of the file
	 */
	public FileManager(String folder, String filename)
	{
		// A non-null folder adds one subfolder, e.g. "geo" gives <dataFolder>/geo/<filename>.
		this.folder = plugin.getDataFolder().getPath();
		if (folder != null)
			this.folder += File.separator + folder;
		this.filename = filename;
	}

	/**
	 * Constructor of the FileManager class
	 * <br>
	 * Call the other contructor but with a <code>null</code> parameter
	 * @param filename - The name of the file
	 */
	public FileManager(String filename)
	{
		this(null, filename);
	}

	/**
	 * Method to get the FileConfiguration
	 * <br>
	 * If the folder doesn't exist, it will create it,
	 * and if the configuration is <code>null</code> it calls {@link #reloadFile()}
	 * @return FileConfiguration
	 */
	public FileConfiguration getFile()
	{
		// mkdir creates a single level only, so for a subfolder the data folder itself must
		// already exist.
		if(!new File(folder).exists())
			new File(folder).mkdir();
		// Loads lazily on first use. Later calls reuse the cached configuration until reloadFile
		// runs again.
		if (fconfig == null)
			reloadFile();
		return fconfig;
	}

	/**
	 * Method to get the registered plugin
	 * @return Main - Instance of Main
	 */
	public static final Main getPlugin() {
		return plugin;
	}

	/**
	 * Method to flush the cache of the plugin.
	 * <br>
	 * It sets to the currently saved values on the disk
	 */
	public void reloadFile()
	{
		// The File is built once, so later reloads reread the same path. A missing file yields an
		// empty configuration.
		if(file == null)
			file = new File(folder, filename);
		fconfig = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Method to save the config in a text format
	 * form on the disk.
	 */
	public void saveFile()
	{
		// Nothing is written until the configuration has been loaded, because reloadFile sets both
		// fields.
		if(fconfig != null &&  file != null) {
			try {
				getFile().save(file);
			} catch(Exception ex) {
				// Failures are only logged. Callers are not told that the save failed.
				plugin.getLogger().severe("Error: " + file + " creation failed.");
			}
		}
	}

	/**
	 * Method to add a value only if the path has no value yet.
	 * @param path - The path of the value
	 * @param value - The value to add
	 */
	public void add(String path, Object value)
	{
		// Existing values, including false, are kept. This add does not save; loadConfig saves
		// once at the end.
		Object property = getFile().get(path);
		if(property == null)
			getFile().set(path, value);
	}

	/**
	 * Method to change a value.
	 * @param path - The path of the value
	 * @param value - The value to set
	 */
	public void set(String path, Object value)
	{
		// Each set rewrites the whole file on disk.
		getFile().set(path, value);
		saveFile();
	}

	/**
	 * Method that remove a section of the plugin.
	 * @param path - The section of the value
	 */
	public void remove(String path)
	{
		set(path, null);
	}

	/**
	 * Method that splits the output of getKeys(true)
	 * of the configuration to return an Array.
	 * @return String[]
	 */
	public String[] getAllKeys()
	{
		// getKeys(true) includes section paths too, e.g. "prevent" and "prevent.alert". The set
		// prints as "[a, b]", so every entry after the first keeps a leading space. An empty file
		// gives one empty string.
		return getFile().getKeys(true).toString().replace("[", "").replace("]", "").split(",");
	}

	/**
	 * LoadConfig method
	 * <br>
	 * Method to fill the config.yml with the default values that are missing.
	 */
	public void loadConfig()
	{
		getFile().options().header("CONFIG FILE");

		// Messages
		if(Locale.getDefault().getLanguage().equals("fr"))
			add("msgfolder", "fr");
		else
			add("msgfolder", "en");

		// Update
		add("checkupdate", true);

		//Prevent
		add("prevent.alert", true);

		// Defaults are added only for worlds loaded at the time of the call.
		for(World w : plugin.getServer().getWorlds()){
			add("prevent.noExplosion." + w.getName(), true);
			add("prevent.noFire." + w.getName(), true);
			add("prevent.TNTperm." + w.getName(), true);
			add("misc.restoreItems." + w.getName(), true);
		}

		//Misc
		add("misc.resetExtras", false);
		add("misc.cartDispenser", true);
		add("misc.glide", true);
		add("misc.tools.strike.enabled", true);
		add("misc.tools.strike.item", 294);
		add("misc.tools.fireball.enabled", true);
		add("misc.tools.fireball.item", 292);
		add("misc.tools.explosion.enabled", true);
		add("misc.tools.explosion.item", 291);

		// msgfolder is certain to be set here, so Display receives a non-null folder name.
		saveFile();
		Display d = new Display(getFile().getString("msgfolder"), "msg.yml");
		d.loadMsg();
	}
}
