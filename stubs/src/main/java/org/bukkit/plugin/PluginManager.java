// Stand-in for the Bukkit server (not the real thing): enabled plug-ins and their event listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();

	public void enablePlugin(JavaPlugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	public JavaPlugin[] getPlugins() {
		return plugins.toArray(new JavaPlugin[0]);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Calls each handler whose parameter type fits the event, in the order they were registered. */
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
