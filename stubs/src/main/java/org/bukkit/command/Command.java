// Stand-in for the Bukkit API (not the real library): a command, by name, with its usage text.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage == null ? "/" + name : usage;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}
}
