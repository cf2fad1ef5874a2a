package fr.gardarix.yz.bukkit;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The Display class
 * <br>
 * Class to manage the messages of msg.yml in the folder
 * chosen by the msgfolder option of config.yml.
 * A placeholder is written {name} in a message.
 */
public class Display extends FileManager {
	/** The messages read by Ichat and chat. */
	private static FileConfiguration messages = new YamlConfiguration();
	/** The name of the messages folder (en, fr...). */
	private String lang;

	/**
	 * Constructor of the Display class
	 * @param folder - The name of the messages folder
	 * @param filename - The name of the file
	 */
	public Display(String folder, String filename)
	{
		super(folder, filename);
		this.lang = folder;
	}

	/**
	 * LoadMsg method
	 * <br>
	 * Method to fill the msg.yml with the default texts that are missing.
	 */
	public void loadMsg()
	{
		InputStream texts = Display.class.getResourceAsStream("/" + lang + "/" + filename);
		if (texts == null)
			texts = Display.class.getResourceAsStream("/en/" + filename);
		FileConfiguration defaults = YamlConfiguration.loadConfiguration(texts);
		for (String key : defaults.getKeys(true))
			if (defaults.getString(key) != null)
				add(key, defaults.getString(key));
		saveFile();
		messages = getFile();
	}

	/**
	 * Method that returns a message with its placeholders filled.
	 * @param key - The path of the message
	 * @param replace - The values of the placeholders
	 * @return String
	 */
	public static String Ichat(String key, HashMap<String, String> replace)
	{
		String text = messages.getString(key);
		if (text == null) text = key;
		for (Map.Entry<String, String> value : replace.entrySet())
			text = text.replace("{" + value.getKey() + "}", String.valueOf(value.getValue()));
		return text.replace('&', '§');
	}

	public static String Ichat(String key)
	{
		return Ichat(key, new HashMap<String, String>());
	}

	public static String Ichat(String key, String name, String value)
	{
		HashMap<String, String> replace = new HashMap<String, String>();
		replace.put(name, value);
		return Ichat(key, replace);
	}

	public static void chat(CommandSender sender, String key)
	{
		sender.sendMessage(Ichat(key));
	}

	public static void chat(CommandSender sender, String key, HashMap<String, String> replace)
	{
		sender.sendMessage(Ichat(key, replace));
	}

	public static void chat(CommandSender sender, String key, String name, String value)
	{
		sender.sendMessage(Ichat(key, name, value));
	}

	public static void chat(Server server, String key, HashMap<String, String> replace)
	{
		server.broadcastMessage(Ichat(key, replace));
	}
}
