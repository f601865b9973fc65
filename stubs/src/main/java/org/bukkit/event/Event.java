// Stand-in for the Bukkit API (not the real library): something that happened, handed to listeners.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	/** Every event used here can be cancelled. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
