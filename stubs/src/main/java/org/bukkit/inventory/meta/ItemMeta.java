// Stand-in for the Bukkit API (not the real library): an item's display name, as a copy.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}
}
