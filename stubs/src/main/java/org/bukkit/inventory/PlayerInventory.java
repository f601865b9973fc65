// Stand-in for the Bukkit API (not the real library): a player's 36 slots, the held item in slot 0, and 4 armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet. */
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super("Inventory", 36);
	}

	public ItemStack getItemInHand() {
		ItemStack held = getItem(0);
		return held == null ? new ItemStack(Material.AIR, 0) : held;
	}

	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}

	public ItemStack getHelmet() {
		return armor[3];
	}

	public void setHelmet(ItemStack helmet) {
		armor[3] = orEmpty(helmet);
	}

	public void setArmorContents(ItemStack[] items) {
		Arrays.fill(armor, null);
		for (int i = 0; items != null && i < armor.length && i < items.length; i++) {
			armor[i] = items[i];
		}
	}
}
