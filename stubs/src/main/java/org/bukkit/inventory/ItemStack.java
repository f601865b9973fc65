// Stand-in for the Bukkit API (not the real library): a stack of items with its enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds a material, amount, data value and enchantments but no meta; unlike Bukkit's class it does
 * not override equals, so two stacks are equal only when they are the same object.
 */
public class ItemStack {
	private final Material type;
	private int amount;
	/** The data value that tells variants of one type apart, such as the kinds of log. */
	private short damage;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type, amount);
		this.damage = damage;
	}

	public ItemStack(int type, int amount) {
		this(Material.getMaterial(type), amount);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		// Always a blank meta, unlike Bukkit, which copies the stack's own.
		return type == Material.AIR ? null : new ItemMeta();
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<>(enchantments);
	}

	public void addEnchantment(Enchantment ench, int level) {
		if (ench == null || level < 1 || level > ench.getMaxLevel() || !ench.canEnchantItem(this)) {
			throw new IllegalArgumentException("Enchantment " + (ench == null ? null : ench.getName()) + " level " + level
					+ " cannot go on " + type);
		}
		addUnsafeEnchantment(ench, level);
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		if (ench == null) {
			throw new IllegalArgumentException("Enchantment cannot be null");
		}
		enchantments.put(ench, level);
	}

	/** The same type, data value and enchantments: such stacks pile up together. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && damage == other.damage && enchantments.equals(other.enchantments);
	}

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(type + (damage == 0 ? "" : ":" + damage) + "x" + amount);
		enchantments.forEach((e, l) -> s.append(" ").append(e.getName()).append(":").append(l));
		return s.toString();
	}
}
