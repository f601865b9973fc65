// Stand-in for the Bukkit API (not the real library): numbered slots of item stacks.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	private final ItemStack[] slots;

	public Inventory(String title, int size) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** An empty or AIR stack empties the slot. */
	public void setItem(int index, ItemStack item) {
		slots[index] = orEmpty(item);
	}

	/** Null for an AIR stack: the slot is empty. */
	static ItemStack orEmpty(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : item;
	}

	/** Tops up like stacks to 64, then fills empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for (int s = 0; s < slots.length && left > 0; s++) {
				if (items[i].isSimilar(slots[s])) {
					int moved = Math.min(left, 64 - slots[s].getAmount());
					if (moved > 0) {
						slots[s].setAmount(slots[s].getAmount() + moved);
						left -= moved;
					}
				}
			}
			for (int s = 0; s < slots.length && left > 0; s++) {
				if (slots[s] == null) {
					slots[s] = items[i].clone();
					slots[s].setAmount(Math.min(left, 64));
					left -= slots[s].getAmount();
				}
			}
			leftover(leftover, i, items[i], left);
		}
		return leftover;
	}

	/** Takes each stack's amount from like stacks; returns what could not be taken, by argument index. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for (int s = 0; s < slots.length && left > 0; s++) {
				if (items[i].isSimilar(slots[s])) {
					int have = slots[s].getAmount();
					if (have <= left) {
						slots[s] = null;
						left -= have;
					} else {
						slots[s].setAmount(have - left);
						left = 0;
					}
				}
			}
			leftover(leftover, i, items[i], left);
		}
		return leftover;
	}

	/** Whether like stacks hold at least this many items in all. */
	public boolean containsAtLeast(ItemStack item, int amount) {
		int have = 0;
		for (ItemStack slot : slots) {
			have += item.isSimilar(slot) ? slot.getAmount() : 0;
		}
		return have >= amount;
	}

	private static void leftover(HashMap<Integer, ItemStack> leftover, int index, ItemStack item, int left) {
		if (left > 0) {
			ItemStack rest = item.clone();
			rest.setAmount(left);
			leftover.put(index, rest);
		}
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("[");
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				s.append(s.length() > 1 ? ", " : "").append(i).append("=").append(slots[i]);
			}
		}
		return s.append("]").toString();
	}
}
