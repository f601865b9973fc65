// Stand-in for the Bukkit server (not the real thing): loads the plug-in named by plugin.yml on the classpath.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	/** Creates the main class, gives it its server, data folder plugins/<name> and commands, and enables it. */
	public static JavaPlugin load(Server server) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = JavaPluginLoader.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		Object commands = description.get("commands");
		if (commands instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) commands).entrySet()) {
				Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
				String name = String.valueOf(entry.getKey()).toLowerCase();
				plugin.commands.put(name, new PluginCommand(name, usage == null ? null : usage.toString(), plugin));
			}
		}
		server.getPluginManager().enablePlugin(plugin);
		return plugin;
	}
}
