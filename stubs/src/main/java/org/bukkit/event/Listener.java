// Stand-in for the Bukkit API (not the real library): marks a class that has @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
