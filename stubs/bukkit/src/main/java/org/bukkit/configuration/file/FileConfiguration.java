// Stands in for Bukkit's FileConfiguration class (org.bukkit.configuration.file.FileConfiguration).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FileConfiguration {

	/** Options of a configuration; only the header is kept. */
	public static class FileConfigurationOptions {
		private String header;

		public FileConfigurationOptions header(String header) {
			this.header = header;
			return this;
		}
	}

	/** Root section: nested maps, in insertion order. */
	protected final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	/** Splits a dotted path, dropping empty segments. */
	private static List<String> split(String path) {
		List<String> parts = new ArrayList<String>();
		if (path != null)
			for (String s : path.split("\\."))
				if (!s.isEmpty())
					parts.add(s);
		return parts;
	}

	public Object get(String path) {
		List<String> parts = split(path);
		// An empty path gives null here, while Bukkit's get gives the section itself.
		if (parts.isEmpty())
			return null;
		Object cur = root;
		for (String p : parts) {
			if (!(cur instanceof Map))
				return null;
			cur = ((Map<?, ?>) cur).get(p);
		}
		return cur;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		List<String> parts = split(path);
		if (parts.isEmpty())
			return;
		Map<String, Object> section = root;
		for (String p : parts.subList(0, parts.size() - 1)) {
			Object next = section.get(p);
			if (!(next instanceof Map)) {
				if (value == null)
					return;
				next = new LinkedHashMap<String, Object>();
				section.put(p, next);
			}
			section = (Map<String, Object>) next;
		}
		String last = parts.get(parts.size() - 1);
		if (value == null)
			section.remove(last);
		else
			section.put(last, value);
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		collect(root, "", deep, keys);
		return keys;
	}

	private static void collect(Map<?, ?> section, String prefix, boolean deep, Set<String> keys) {
		for (Map.Entry<?, ?> e : section.entrySet()) {
			String key = prefix + e.getKey();
			keys.add(key);
			if (deep && e.getValue() instanceof Map)
				collect((Map<?, ?>) e.getValue(), key + ".", deep, keys);
		}
	}

	public boolean isBoolean(String path) {
		return get(path) instanceof Boolean;
	}

	public boolean getBoolean(String path) {
		Object v = get(path);
		return v instanceof Boolean && (Boolean) v;
	}

	public String getString(String path) {
		Object v = get(path);
		// A section gives null here, while Bukkit's getString gives the toString of any value that
		// is not null, sections included.
		return v == null || v instanceof Map ? null : v.toString();
	}

	/** Writes the header (as "# " lines) then the content, creating parent folders. */
	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null)
			parent.mkdirs();
		StringBuilder sb = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\r?\n", -1))
				sb.append("# ").append(line).append('\n');
			sb.append('\n');
		}
		sb.append(saveToString());
		Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();
}
