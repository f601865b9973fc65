// Stand-in for the Bukkit API (not the real library): settings in a YAML file, parsed and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void load(Reader reader) {
		Object root = new Yaml().load(reader);
		// When the top level is not a map, this stub ignores it and leaves the configuration
		// empty, where Bukkit throws InvalidConfigurationException.
		if (root instanceof Map) {
			fill(this, (Map<?, ?>) root);
		}
	}

	private static void fill(ConfigurationSection section, Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				ConfigurationSection child = new ConfigurationSection();
				fill(child, (Map<?, ?>) value);
				value = child;
			}
			section.set(String.valueOf(entry.getKey()), value);
		}
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(toMap(this));
	}

	private static Map<String, Object> toMap(ConfigurationSection section) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			values.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
		}
		return values;
	}
}
