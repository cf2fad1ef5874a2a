// Stands in for Bukkit's YamlConfiguration class (org.bukkit.configuration.file.YamlConfiguration).
package org.bukkit.configuration.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file == null || !file.isFile())
			return config;
		try {
			config.load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (Exception ex) {
			System.err.println("Cannot load " + file + ": " + ex);
			config.root.clear();
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
			config.load(new String(out.toByteArray(), StandardCharsets.UTF_8));
		} catch (Exception ex) {
			System.err.println("Cannot load configuration: " + ex);
			config.root.clear();
		}
		return config;
	}

	private void load(String text) {
		Object data = new Yaml().load(text);
		if (data instanceof Map)
			root.putAll(toSection((Map<?, ?>) data));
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
