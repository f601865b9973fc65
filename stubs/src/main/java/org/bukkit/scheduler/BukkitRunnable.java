// Stand-in for the Bukkit API and scheduler (not the real thing): tasks on a daemon timer, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private static final Timer TIMER = new Timer("scheduler", true);
	private TimerTask scheduled;

	private TimerTask task() {
		return scheduled = new TimerTask() {
			public void run() {
				BukkitRunnable.this.run();
			}
		};
	}

	public void runTaskLaterAsynchronously(JavaPlugin plugin, long delay) {
		TIMER.schedule(task(), delay * 50);
	}

	public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
		TIMER.schedule(task(), delay * 50, period * 50);
	}

	/** Runs the task no more. */
	public void cancel() {
		scheduled.cancel();
	}
}
