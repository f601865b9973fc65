/*
 * Gives a player the items of a named kit from the plugin config. A player with mcrp.kits runs
 * /kit with one name, which is matched case-insensitively against the keys under Kits. Each string
 * in that kit's Items list is parsed into an ItemStack and added to the player's inventory. An
 * item string holds an id and an amount, optionally followed by an enchantment name, resolved
 * through Enchants, and a level. The plugin sits in a static field set by the constructor, so the
 * most recently constructed instance decides which plugin's config every Kit reads.
 */
package me.cydafen.minecraftrp.Commands;

import java.util.Iterator;
import java.util.List;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Enchants;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Kit implements CommandExecutor
{
    public static MCRP plugin;

    public Kit(MCRP plugin) {
        Kit.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (sender instanceof Player) {
            final Player player = (Player)sender;

            if (cmd.getName().equalsIgnoreCase("Kit")) {
                if (sender.hasPermission("mcrp.kits")) {

                    if (args.length == 0) {
                        player.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
                        player.sendMessage(Functions.getPrefix() + "§c" + "/kit <KitName>");
                    } else if (args.length == 1) {
                        final String kitName = args[0].toLowerCase();
                        // Quick test on the joined, lower-cased key list, such as "[starter,
                        // tools]". Any substring of that text passes, so it is the
                        // equalsIgnoreCase in the loop below that picks which kit's items are
                        // given.
                        if (plugin.getConfig().getConfigurationSection("Kits").getKeys(false).toString().toLowerCase().contains(kitName)) {
                            for (final String key : plugin.getConfig().getConfigurationSection("Kits").getKeys(false)) {
                                if (key.equalsIgnoreCase(kitName)) {
                                    final List<String> items = plugin.getConfig().getStringList("Kits." + key + ".Items");
                                    final Iterator<String> itemIterator = items.iterator();
                                    while (itemIterator.hasNext()) {
                                        final String in = itemIterator.next();
                                        // Format: "<id> <amount> enchantment:<name> <level>" or "<id> <amount>"
                                        if (in.contains("enchantment")) {
                                            // For "1 2 enchantment:name 3" the split gives "1 2 "
                                            // and "name 3". The first half yields id 1 and amount
                                            // 2; the second yields the enchantment name and level
                                            // 3.
                                            final String[] sp = in.split("enchantment:");
                                            final String[] sp2 = sp[0].split(" ");
                                            final int id = Integer.parseInt(sp2[0].trim());
                                            final String[] sp3 = sp[1].split(" ");
                                            final Enchantment enchantment = Enchants.getByName(sp3[0].trim());
                                            final int amount = Integer.parseInt(sp2[1].trim());
                                            final ItemStack is = new ItemStack(Material.getMaterial(id), amount);
                                            // addEnchantment, unlike the unsafe variant, throws
                                            // for a level or enchantment that the item type does
                                            // not support.
                                            is.addEnchantment(enchantment, Integer.parseInt(sp3[1]));
                                            player.getInventory().addItem(is);
                                        } else {
                                            // Plain form: "1 64" gives id 1 and amount 64. addItem
                                            // leaves out of the inventory whatever does not fit.
                                            final String[] sp = in.split(" ");
                                            final int id = Integer.parseInt(sp[0].trim());
                                            final int amount = Integer.parseInt(sp[1].trim());
                                            final ItemStack is = new ItemStack(Material.getMaterial(id), amount);
                                            player.getInventory().addItem(is);
                                        }
                                    }
                                }
                            }
                            return true;
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Invalid kit name!");
                    }
                }else{
                    sender.sendMessage(Functions.noPerm());
                }
            }
            return false;
        }else{
            sender.sendMessage("Not for players!");
        }

        return true;
    }
}
