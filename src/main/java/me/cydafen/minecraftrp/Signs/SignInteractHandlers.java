package me.cydafen.minecraftrp.Signs;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;
import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class SignInteractHandlers implements Listener {
	/**
	 * The field is static and set by the constructor; it is read only for the money symbol in
	 * messages.
	 */
	public static MCRP plugin;
	public SignInteractHandlers(MCRP plugin){
		SignInteractHandlers.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerInteractWithSign(PlayerInteractEvent event) {
		// Only right-clicks on a block pass, which ensures that getClickedBlock has a block to
		// test.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
		// These two materials cover standing signs and wall signs, which is what makes the cast of
		// the block state to Sign valid.
		if ((event.getClickedBlock().getType() == Material.SIGN_POST) || (event.getClickedBlock().getType() == Material.WALL_SIGN )) {
			Sign sign = (Sign) event.getClickedBlock().getState();
			Player player = event.getPlayer();
			PlayerInventory pi = player.getInventory();
			String[] lines = sign.getLines();

			// Buy Sign
			if (lines[0].equals(ChatColor.DARK_GREEN + "[Buy]") && Functions.buySignEnabled()) {

				if (player.hasPermission("mcrp.signs.use.buy") || player.hasPermission("mcrp.signs.use.*")) {
					int amount = Integer.parseInt(lines[3]);
					int id = 0;
					// Drops the one-character money symbol written when the sign was made, so
					// "$12.5" becomes "12.5". The messages below reuse this stripped text after
					// the configured symbol.
					lines[2] = lines[2].substring(1, lines[2].length());
					double price = Double.parseDouble(lines[2]);
					// Rejects an amount of zero or less, a negative price, NaN (which fails price
					// >= 0) and an infinite price before anything moves.
					if (amount <= 0 || !(price >= 0) || Double.isInfinite(price)) {
						return;
					}
					// A name such as "diamond" fails parseInt inside this block and drops to the
					// catch below, which resolves it by material name.
					try {
						if (!lines[1].contains(":")) {
							id = Integer.parseInt(lines[1]);

							ItemStack is = new ItemStack(
									Material.getMaterial(id), amount);
							if (Economy.hasEnough(player, price)) {
								// addAll runs before Economy.take, so a purchase that does not fit
								// costs nothing and leaves the inventory as it was.
								if (!addAll(player, is)) {
									return;
								}
								Economy.take(player, price);
								player.updateInventory();
								ItemMeta im = is.getItemMeta();
								if (im.getDisplayName() == null) {
									im.setDisplayName(is.getType().name()
											.toString().toLowerCase()
											.replace("_", " "));
								}
								player.sendMessage(Functions.getPrefix()
										+ ChatColor.GREEN
										+ plugin.getConfig()
												.getString("Economy.Money-Symbol")
										+ lines[2]
										+ " has been removed from your account");
							} else if (!Economy.hasEnough(player, price)) {
								player.sendMessage(ChatColor.RED
										+ "You do not have enough money!");
							}
						} else if (lines[1].contains(":")) {
							// Example: "35:14" gives id 35 and data 14, and the data is cast to a
							// byte for the stack.
							String[] sp = lines[1].split(":");
							id = Integer.parseInt(sp[0]);
							int b = Integer.parseInt(sp[1]);
							ItemStack is = new ItemStack(
									Material.getMaterial(id), amount, (byte) b);
							if (Economy.hasEnough(player, price)) {
								if (!addAll(player, is)) {
									return;
								}
								Economy.take(player, price);
								player.updateInventory();
								ItemMeta im = is.getItemMeta();
								if (im.getDisplayName() == null) {
									im.setDisplayName(is.getType().name()
											.toString().toLowerCase()
											.replace("_", " "));
								}
								player.sendMessage(Functions.getPrefix()
										+ ChatColor.GREEN
										+ plugin.getConfig()
												.getString("Economy.Money-Symbol")
										+ lines[2]
										+ " has been removed from your account");
							} else if (!Economy.hasEnough(player, price)) {
								player.sendMessage(ChatColor.RED
										+ "You do not have enough money!");
							}
						}
					} catch (Exception e) {

						// Name form: "diamond sword" is uppercased and its spaces become
						// underscores, giving DIAMOND_SWORD.
						ItemStack is = new ItemStack(
								Material.getMaterial(lines[1].toUpperCase()
										.replaceAll(" ", "_")), amount);
						if (Economy.hasEnough(player, price)) {
							if (!addAll(player, is)) {
								return;
							}
							Economy.take(player, price);
							player.updateInventory();
							ItemMeta im = is.getItemMeta();
							if (im.getDisplayName() == null) {
								im.setDisplayName(is.getType().name()
										.toString().toLowerCase()
										.replace("_", " "));
							}
							player.sendMessage(Functions.getPrefix()
									+ ChatColor.GREEN
									+ plugin.getConfig().getString(
											"Economy.Money-Symbol") + lines[2]
									+ " has been removed from your account");
						} else if (!Economy.hasEnough(player, price)) {
							player.sendMessage(ChatColor.RED
									+ "You do not have enough money!");
						}
					}
				}
			}
			// Sell Sign
			else if (lines[0].equals(ChatColor.DARK_GREEN + "[Sell]") && Functions.sellSignEnabled()) {
				if (player.hasPermission("mcrp.signs.use.sell") || player.hasPermission("mcrp.signs.use.*")) {
					int amount = Integer.parseInt(lines[3]);
					int id = 0;
					lines[2] = lines[2].substring(1, lines[2].length());
					double price = Double.parseDouble(lines[2]);
					if (amount <= 0 || !(price >= 0) || Double.isInfinite(price)) {
						return;
					}
					try {
						if (!lines[1].contains(":")) {
							id = Integer.parseInt(lines[1]);

							// hasEnough and removeItem scan only the first 36 slots and match by
							// material alone, so any data variant of this id counts toward the
							// sale.
							if (SignUtils.hasEnough(pi, Material.getMaterial(id), amount)) {
								ItemStack is = new ItemStack(Material.getMaterial(id), amount);
								SignUtils.removeItem(pi, is.getType(), amount);
								player.updateInventory();
								ItemMeta im = is.getItemMeta();
								if (im.getDisplayName() == null) {
									im.setDisplayName(is
											.getType()
											.name()
											.toString()
											.toLowerCase()
											.replace("_", " "));
								}
								// The seller is paid only after the items have been removed.
								Economy.add(player, price);
								player.sendMessage(Functions.getPrefix()
										+ ChatColor.GREEN
										+ plugin.getConfig()
												.getString("Economy.Money-Symbol")
										+ lines[2]
										+ " has been added from your account");
							} else if (!SignUtils.hasEnough(pi,
									Material.getMaterial(id), amount)) {
								player.sendMessage(ChatColor.RED + "You do not have enough resources to sell");
							}
						} else if (lines[1].contains(":")) {
							String[] sp = lines[1].split(":");
							id = Integer.parseInt(sp[0]);
							int b = Integer.parseInt(sp[1]);
							ItemStack is = new ItemStack(Material.getMaterial(id), amount, (byte) b);
							// The data value counts: only that variant is sold.
							if (pi.containsAtLeast(is, amount)) {
								pi.removeItem(is);
								player.updateInventory();
								ItemMeta im = is.getItemMeta();
								if (im.getDisplayName() == null) {
									im.setDisplayName(is.getType().name()
											.toString().toLowerCase()
											.replace("_", " "));
								}
								Economy.add(player, price);
								player.sendMessage(Functions.getPrefix()
										+ ChatColor.GREEN
										+ plugin.getConfig()
												.getString("Economy.Money-Symbol")
										+ lines[2]
										+ " has been added from your account");
							} else if (!pi.containsAtLeast(is, amount)) {
								player.sendMessage(ChatColor.RED
										+ "You do not have enough resources to sell");
							}
						}
					} catch (Exception e) {
						if (SignUtils.hasEnough(pi, Material.getMaterial(lines[1].toUpperCase().replace(" ", "_")), amount)) {
							ItemStack is = new ItemStack(Material.getMaterial(lines[1].toUpperCase().replaceAll(" ", "_")), amount);
							SignUtils.removeItem(pi, is.getType(), amount);
							player.updateInventory();
							ItemMeta im = is.getItemMeta();
							if (im.getDisplayName() == null) {
								im.setDisplayName(is.getType().name().toString().toLowerCase().replace("_", " "));
							}
							Economy.add(player, price);
							player.sendMessage(Functions.getPrefix()
									+ ChatColor.GREEN
									+ plugin.getConfig().getString("Economy.Money-Symbol")
									+ lines[2]
									+ " has been added from your account");
						} else if (!SignUtils.hasEnough(pi, Material.getMaterial(lines[1].toUpperCase().replace(" ", "_")), amount)) {
							player.sendMessage(ChatColor.RED
									+ "You do not have enough resources to sell");
						}
					}
				}
			}else if(lines[0].equalsIgnoreCase(ChatColor.DARK_GREEN+"[Balance]")){
				if(Functions.balanceSignEnabled()){
					// The balance from Economy is shown directly after the symbol from the config.
					player.sendMessage(Functions.getPrefix() + "§aBalance : §b"+plugin.getConfig().getString("Economy.Money-Symbol")+Economy.getBalance(player)+"§f");
				}
			}
		}
		}
	}

	/**
	 * Adds a bought stack. When it does not all fit, what did fit is taken back, the player is told,
	 * and false is returned so that nothing is paid.
	 */
	private static boolean addAll(Player player, ItemStack is) {
		// The requested count is kept, because a partial fit is undone by count below.
		int amount = is.getAmount();
		// addItem returns the leftovers keyed by the index of each passed stack. With a single
		// stack, key 0 holds what did not fit, or null when everything fit.
		ItemStack left = player.getInventory().addItem(is).get(0);
		if (left != null) {
			// Example: buying 64 when only 40 fit leaves 24; the stack is set to 40 and that many
			// are removed again.
			is.setAmount(amount - left.getAmount());
			player.getInventory().removeItem(is);
			player.sendMessage(ChatColor.RED + "You do not have enough room in your inventory!");
			return false;
		}
		return true;
	}
}
