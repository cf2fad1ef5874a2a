// Stands in for Bukkit's PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
	private final FileConfiguration yml;

	public PluginDescriptionFile(InputStream in) { yml = YamlConfiguration.loadConfiguration(in); }

	public String getName() { return yml.getString("name"); }
	public String getMain() { return yml.getString("main"); }
	public String getVersion() { return yml.getString("version"); }

	/** Each command's name and usage. */
	public Map<String, String> getCommands() {
		// Each command name maps only to its usage string, while Bukkit's maps it to all of its
		// plugin.yml properties.
		Map<String, String> commands = new LinkedHashMap<String, String>();
		for (String key : yml.getKeys(true))
			if (key.startsWith("commands.") && key.indexOf('.', 9) < 0)
				commands.put(key.substring(9), yml.getString(key + ".usage"));
		return commands;
	}
}
