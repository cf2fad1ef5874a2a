// Stands in for Bukkit's YamlConfiguration class (org.bukkit.configuration.file.YamlConfiguration).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		if (root.isEmpty())
			return "";
		DumperOptions opts = new DumperOptions();
		opts.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		opts.setIndent(2);
		opts.setAllowUnicode(true);
		return new Yaml(opts).dump(root);
	}

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (file == null || !file.isFile())
			return new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException ex) {
			System.err.println("Cannot load " + file + ": " + ex);
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Leading comment lines are not read back as the header here, unlike Bukkit, whose
			// load puts them in options().header.
			Object data = new Yaml().load(in);
			if (data instanceof Map)
				config.root.putAll(toSection((Map<?, ?>) data));
		} catch (Exception ex) {
			System.err.println("Cannot load configuration: " + ex);
			config.root.clear();
		}
		return config;
	}

	/** Copies a loaded map with its keys as strings, nested maps included. */
	private static Map<String, Object> toSection(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			Object v = e.getValue();
			section.put(String.valueOf(e.getKey()), v instanceof Map ? toSection((Map<?, ?>) v) : v);
		}
		return section;
	}
}
