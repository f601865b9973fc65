// Stand-in for the Bukkit API (not the real library): nested settings, read and written by '.'-separated paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	/** The section that holds the last key of the path; null when missing and not to be created. */
	private ConfigurationSection parent(String[] keys, boolean create) {
		ConfigurationSection section = this;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.map.get(keys[i]);
			if (!(next instanceof ConfigurationSection)) {
				if (!create) {
					return null;
				}
				next = new ConfigurationSection();
				section.map.put(keys[i], next);
			}
			section = (ConfigurationSection) next;
		}
		return section;
	}

	public Object get(String path) {
		String[] keys = path.split("\\.");
		ConfigurationSection section = parent(keys, false);
		return section == null ? null : section.map.get(keys[keys.length - 1]);
	}

	/** Creates the sections on the way; null removes the value. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		ConfigurationSection section = parent(keys, value != null);
		if (section == null) {
			return;
		} else if (value == null) {
			section.map.remove(keys[keys.length - 1]);
		} else {
			section.map.put(keys[keys.length - 1], value);
		}
	}

	/** The keys directly under this section, in file order. */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
