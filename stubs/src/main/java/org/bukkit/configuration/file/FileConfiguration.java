// Stand-in for the Bukkit API (not the real library): settings that are kept in a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	public abstract String saveToString();

	/** Writes the settings, creating the parent folders. */
	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
	}
}
