// Stand-in for the Bukkit API and server (not the real thing): an online player and its state, in memory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private String displayName;
	private boolean op;
	private boolean online;
	private final Set<String> permissions = new HashSet<>();
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int fireTicks;
	private boolean allowFlight;
	private boolean flying;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest;
	private Inventory openInventory;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.displayName = name;
		this.location = location;
		this.enderChest = new Inventory(name + "'s ender chest", 27);
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/**
	 * In this stub an operator holds every node, while in Bukkit a registered node whose default
	 * is false is not held by operators unless it is granted.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	/** Grants one permission node, as a permissions plug-in would. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Server getServer() {
		return server;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public boolean isBanned() {
		return server.isBanned(name);
	}

	public void setBanned(boolean banned) {
		server.setBanned(name, banned);
	}

	public void kickPlayer(String message) {
		online = false;
		server.print(name + " was kicked: " + message);
	}

	/** A new copy on every call. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * This stub always succeeds and fires no teleport event, so no listener can cancel it, unlike
	 * Bukkit.
	 */
	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public boolean teleport(Player to) {
		return teleport(to.getLocation());
	}

	public void setHealth(double health) {
		// The upper bound is fixed at 20 in this stub, where Bukkit checks against the player's
		// maximum health, which can be changed.
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		}
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public void setFireTicks(int ticks) {
		this.fireTicks = ticks;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
	}

	/** An effect of a type the player already has is not added. */
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.putIfAbsent(effect.getType(), effect) == null;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** A copy: changing it changes nothing. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	/**
	 * This stub only stores the inventory for status and returns nothing, where Bukkit opens a
	 * window on the client and returns an InventoryView.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** Sends the inventory to the client; here there is no client to update. */
	public void updateInventory() {
	}

	/** One line of the player's whole state, for the console's status. */
	public String status() {
		return "location " + location + "; health " + health + "; food " + foodLevel + "; saturation " + saturation
				+ "; fire " + fireTicks + "; flying " + flying + "; display " + displayName + "; op " + op + "; effects "
				+ effects.values() + "; inventory " + inventory + "; helmet " + inventory.getHelmet() + "; enderchest "
				+ enderChest + "; open " + (openInventory == null ? null : openInventory.getTitle()) + "; online " + online
				+ "; banned " + isBanned();
	}

	@Override
	public String toString() {
		return "Player{name=" + name + "}";
	}
}
