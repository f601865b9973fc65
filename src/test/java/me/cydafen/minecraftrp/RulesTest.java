/*
 * Checks the rules the jobs rest on: permission refusals, usage on missing arguments, unknown
 * players, rounding in Economy, sign validation and stock handling in SignUtils, the
 * id-then-name-then-alias lookup in Potions and Enchants, enchant limits, kits and the shout
 * cooldown. Tests either drive the server through TestConsole as JobsTest does, or call the static
 * helpers directly. The SignUtils stock tests work on a bare PlayerInventory with no player. Bad
 * input must end in a chat reply, so several tests assert that the output never contains "internal
 * error".
 */
package me.cydafen.minecraftrp;

import static me.cydafen.minecraftrp.TestConsole.assertHas;
import static me.cydafen.minecraftrp.TestConsole.assertLacks;
import static me.cydafen.minecraftrp.TestConsole.ops;
import static me.cydafen.minecraftrp.TestConsole.player;
import static me.cydafen.minecraftrp.TestConsole.run;
import static me.cydafen.minecraftrp.TestConsole.status;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.cydafen.minecraftrp.Commands.Kit;
import me.cydafen.minecraftrp.Signs.SignUtils;
import me.cydafen.minecraftrp.Utilities.Enchants;
import me.cydafen.minecraftrp.Utilities.Potions;
import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest {

	@BeforeAll
	static void start() throws Exception {
		// Must run before any test here, since the commands and static tables need the enabled
		// plug-in.
		TestConsole.start();
	}

	@Test
	void playersWithoutTheNodeAreRefused() {
		run("join Nobody");
		// A plain player without the node gets the same refusal for each command.
		assertHas(run("Nobody /balance"), "[Nobody] §cYou do not have permission to do that.");
		assertHas(run("Nobody /fly on"), "[Nobody] §cYou do not have permission to do that.");
		assertHas(run("Nobody /nochat on"), "[Nobody] §cYou do not have permission to do that.");
	}

	@Test
	void holdersOfTheMcrpNodesPass() {
		// Each node is granted one by one to a player who is not an operator.
		run("join Staff", "perm Staff mcrp.ban", "perm Staff mcrp.unban", "perm Staff mcrp.getgift", "perm Staff mcrp.sethp",
				"join Rowdy");
		assertHas(run("Staff /ban Rowdy"), "Staff banned player : Rowdy");
		assertHas(run("Staff /unban Rowdy"), "Staff unbanned player : Rowdy");
		assertLacks(run("Staff /getgift"), "§cYou do not have permission to do that.");
		// Rowdy was banned and then unbanned, so Rowdy can rejoin before /sethp.
		run("join Rowdy", "Staff /sethp Rowdy 7");
		assertHas(status("Rowdy"), "health 7.0;");
	}

	@Test
	void theConsoleWithoutArgumentsGetsUsageNotAnError() {
		// The console has no ender chest; the other four commands have no target, so each should
		// print its usage.
		String out = run("console /enderchest", "console /ipban", "console /unbanip", "console /kick", "console /kill");
		assertHas(out, "[CONSOLE] §cYou must be a player to use this command.", "§cUsage : §f/ipban <IP>",
				"§cUsage : §f/unbanip <IP>", "§cUsage : §f/kick <player>", "§cUsage : §f/kill <player>");
		assertLacks(out, "internal error");
	}

	@Test
	void anUnknownPlayerIsReportedNotAnError() {
		ops("Asker");
		// Twenty commands, each naming the absent player Ghost.
		String out = run("console /heal Ghost", "Asker /slap Ghost", "Asker /tp Ghost", "Asker /tp Ghost Asker",
				"console /balance Ghost", "console /gift Ghost", "Asker /give Ghost 264 1", "console /kick Ghost",
				"Asker /potion speed 30 1 Ghost", "console /smite Ghost", "console /burn Ghost 5", "console /fine Ghost 5",
				"Asker /item Ghost 264", "console /kill Ghost", "Asker /tag Ghost", "Asker /tphere Ghost",
				"Asker /clearenderchest Ghost", "Asker /enderchest Ghost", "Asker /fakeop Ghost", "Asker /sethp Ghost 5");
		assertLacks(out, "internal error");
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// occurrence. 19 commands report "Unknown Player".
		assertEquals(19, out.split("§cUnknown Player", -1).length - 1);
		// The twentieth command, /balance from the console, reports "Player not found." instead
		// and shows no balance.
		assertHas(out, "[CONSOLE] §8[§bMCRP§8] §cPlayer not found.");
		assertLacks(out, "Balance : ");
	}

	@Test
	void tooFewArgumentsGiveTheUsage() {
		ops("Terse");
		assertHas(run("Terse /pay"), "§4Invalid arguments.", "§cUsage : §f/pay [player] [ammount]");
		// /pay and /burn word their usage replies differently.
		assertHas(run("Terse /burn Terse"), "[Terse] §cNot enough arguments.", "§cUsage : §f/burn <player> <amount>");
	}

	@Test
	void economyRoundsToCentsAndHasEnoughUsesTheRoundedBalance() {
		run("join Saver");
		Economy.set(player("Saver"), 12.346);
		// 12.346 is stored as 12.35.
		assertEquals(12.35, Economy.getBalance(player("Saver")));
		Economy.set(player("Saver"), 9.996);
		// 9.996 rounds to 10.00, so 10 is enough even though the raw value is below it.
		assertTrue(Economy.hasEnough(player("Saver"), 10));
		// 10.01 is one cent over the rounded balance.
		assertFalse(Economy.hasEnough(player("Saver"), 10.01));
		// A null player never has enough, not even for 0.
		assertFalse(Economy.hasEnough(null, 0));
	}

	@Test
	void payRefusesANegativeAmountAndOneOverTheBalance() {
		run("join Miser", "perm Miser mcrp.pay", "join Beggar");
		Economy.set(player("Miser"), 10);
		assertHas(run("Miser /pay Beggar -5"), "§cInvalid ammount");
		assertHas(run("Miser /pay Beggar 11"), "§cNot enough money");
		assertHas(run("Miser /pay Nobodyhere 1"), "§cUnknown Player");
		assertEquals(10.0, Economy.getBalance(player("Miser")));
		// All three refused payments leave both balances unchanged.
		assertEquals(0.0, Economy.getBalance(player("Beggar")));
	}

	@Test
	void signValidity() {
		// Arguments are amount, price and item, then a flag that allows an item given by name.
		assertTrue(SignUtils.isValid("2", "10", "264", false));
		assertTrue(SignUtils.isValid("2", "10", "35:4", false));
		// An amount of 0 is refused.
		assertFalse(SignUtils.isValid("0", "10", "264", false));
		// A negative price is refused.
		assertFalse(SignUtils.isValid("2", "-1", "264", false));
		assertFalse(SignUtils.isValid("2", "abc", "264", false));
		// Both parts of an "id:data" item must be numbers.
		assertFalse(SignUtils.isValid("2", "10", "x:4", false));
		assertTrue(SignUtils.isValid("2", "10", "diamond", true));
		assertFalse(SignUtils.isValid("x", "10", "diamond", true));
		// hasName is false for a plain id and for the "id:data" form.
		assertFalse(SignUtils.hasName("264"));
		assertFalse(SignUtils.hasName("35:4"));
		assertTrue(SignUtils.hasName("diamond"));
	}

	@Test
	void saleAcrossSeveralStacksLeavesTheSurplus() {
		PlayerInventory pi = new PlayerInventory();
		pi.setItem(0, new ItemStack(Material.DIAMOND, 3));
		pi.setItem(1, new ItemStack(Material.LOG, 5));
		pi.setItem(2, new ItemStack(Material.DIAMOND, 3));
		// The two diamond stacks of 3 make 6, so 6 is enough but 7 is not.
		assertTrue(SignUtils.hasEnough(pi, Material.DIAMOND, 6));
		assertFalse(SignUtils.hasEnough(pi, Material.DIAMOND, 7));
		SignUtils.removeItem(pi, Material.DIAMOND, 5);
		// Removing 5 takes all 3 from slot 0, which then reads as null, and 2 from slot 2.
		assertNull(pi.getItem(0));
		assertEquals(5, pi.getItem(1).getAmount());
		// The logs in slot 1 stay at 5, and slot 2 keeps 1 diamond.
		assertEquals(1, pi.getItem(2).getAmount());
		pi.setItem(0, new ItemStack(Material.DIAMOND, 3));
		pi.setItem(2, new ItemStack(Material.DIAMOND, 10));
		SignUtils.removeItem(pi, Material.DIAMOND, 5);
		assertNull(pi.getItem(0));
		// With stacks of 3 and 10, removing 5 clears slot 0 and leaves 8 in slot 2.
		assertEquals(8, pi.getItem(2).getAmount());
	}

	@Test
	void aSellSignWithADataValueTakesOnlyThatVariant() {
		ops("Logger");
		player("Logger").getInventory().setItem(0, new ItemStack(Material.LOG, 5));
		player("Logger").getInventory().setItem(1, new ItemStack(Material.LOG, 5, (short) 1));
		run("Logger sign 43 64 40 [Sell]|17:1|5|5", "Logger click 43 64 40");
		// The 17:1 sign takes only the data-1 logs from slot 1, leaving the plain logs in slot 0.
		assertHas(status("Logger"), "inventory [0=LOGx5];");
		// Five logs sold at a price of 5 pay 5 in total.
		assertEquals(5.0, Economy.getBalance(player("Logger")));
	}

	@Test
	void buyingIntoAFullInventoryTakesNoMoney() {
		ops("Hoarder");
		Economy.set(player("Hoarder"), 50);
		// Fills all 36 slots with full stacks so that there is no room left.
		for (int i = 0; i < 36; i++) {
			player("Hoarder").getInventory().setItem(i, new ItemStack(Material.EMERALD, 64));
		}
		run("Hoarder sign 44 64 40 [Buy]|264|10|2");
		assertHas(run("Hoarder click 44 64 40"), "§cYou do not have enough room in your inventory!");
		// The balance stays at 50, so no money was taken for the failed purchase.
		assertEquals(50.0, Economy.getBalance(player("Hoarder")));
		assertLacks(status("Hoarder"), "DIAMOND");
	}

	@Test
	void invalidSignTurnsRedAndSellingWithoutItemsIsRefused() {
		ops("Trader");
		assertLacks(run("Trader sign 40 64 40 [Buy]|264|abc|2"), "Shop sign created!");
		// A non-numeric price turns the first line "§4" and leaves no confirmation.
		assertHas(run("block 40 64 40"), "[§4[Buy], 264, $abc, 2]");
		run("Trader sign 41 64 40 [Sell]|264|5|1");
		assertHas(run("Trader click 41 64 40"), "[Trader] §cYou do not have enough resources to sell");
		// Selling without any diamonds pays nothing.
		assertEquals(0.0, Economy.getBalance(player("Trader")));
	}

	@Test
	void buyingWithoutMoneyIsRefused() {
		ops("Broke");
		run("Broke sign 42 64 40 [Buy]|264|10|1");
		assertHas(run("Broke click 42 64 40"), "[Broke] §cYou do not have enough money!");
		// Without money, nothing is handed over.
		assertHas(status("Broke"), "inventory [];");
	}

	@Test
	void potionLookupTriesIdThenApiNameThenAlias() {
		// A number is looked up as an effect id.
		assertEquals(PotionEffectType.POISON, Potions.getByName("19"));
		assertEquals(PotionEffectType.SLOW_DIGGING, Potions.getByName("slow_digging"));
		// Mixed-case "Regen" still resolves, through the alias.
		assertEquals(PotionEffectType.REGENERATION, Potions.getByName("Regen"));
		assertNull(Potions.getByName("99"));
		// "99" matches no id and no alias, so null comes back; so does an unknown word.
		assertNull(Potions.getByName("flight"));
	}

	@Test
	void enchantmentLookupTriesIdThenApiNameThenAlias() {
		// "32" is parsed as a number and found by id.
		assertEquals(Enchantment.DIG_SPEED, Enchants.getByName("32"));
		// "damage_undead" is uppercased and found by its Bukkit name.
		assertEquals(Enchantment.DAMAGE_UNDEAD, Enchants.getByName("damage_undead"));
		// "Sharpness" uppercases to a name Bukkit does not know, then lowercases to the
		// "sharpness" alias.
		assertEquals(Enchantment.DAMAGE_ALL, Enchants.getByName("Sharpness"));
		assertNull(Enchants.getByName("99"));
		// "99" fails the id lookup and then the alias lookup, so null comes back; so does an
		// unknown word.
		assertNull(Enchants.getByName("lifesteal"));
	}

	@Test
	void enchantClampsTheLevelAndRefusesWhatDoesNotFit() {
		ops("Smith");
		run("Smith /give 275 1", "Smith /enchant efficiency 25");
		// Level 25 of efficiency is cut down to 10.
		assertEquals(10, player("Smith").getItemInHand().getEnchantments().get(Enchantment.DIG_SPEED));
		run("Smith /clear", "Smith /give 264 1");
		assertHas(run("Smith /enchant sharpness"), "§cInvalid enchantment for this type of item");
		// The refused enchantment leaves the diamond bare.
		assertTrue(player("Smith").getItemInHand().getEnchantments().isEmpty());
		run("Smith /clear");
		// An empty hand is refused before any level is read.
		assertHas(run("Smith /enchant sharpness"), "§cYou can't enchant your hand silly");
		run("Smith /give 275 1");
		// A non-numeric level is refused.
		assertHas(run("Smith /enchant sharpness abc"), "§cThe level must be a number.");
	}

	@Test
	void badAmountsAreRefused() {
		ops("Judge");
		run("join Convict");
		Economy.set(player("Convict"), 30);
		assertHas(run("Judge /fine Convict abc"), "§cInvalid ammount");
		// The non-numeric fine takes nothing from the 30.
		assertEquals(30.0, Economy.getBalance(player("Convict")));
		assertHas(run("Judge /sethp Convict 25"), "§cToo high or too low.");
		// 25 is refused as out of range, so health stays at 20.
		assertHas(status("Convict"), "health 20.0;");
	}

	@Test
	void kitWithEnchantmentsAndUnknownKit() {
		ops("Knight");
		run("Knight /kit warrior");
		// The warrior kit gives an enchanted item, and status shows its enchantment and level.
		assertHas(status("Knight"), "inventory [0=STONE_AXEx1 DAMAGE_ALL:3, 1=COOKED_BEEFx8];");
		run("Knight /clear");
		// An unknown kit gives the usage line and no items.
		assertHas(run("Knight /kit wizard"), "[Knight] /kit <kit>");
		assertHas(status("Knight"), "inventory [];");
		// A kit added at runtime under the key "Ranger" is found by "/kit ranger", so the kit
		// name's case does not matter; the entry "264 2" gives 2 diamonds.
		Kit.plugin.getConfig().set("Kits.Ranger.Items", List.of("264 2"));
		run("Knight /kit ranger");
		assertHas(status("Knight"), "inventory [0=DIAMONDx2];");
	}

	@Test
	void shoutingAgainWithinFiveMinutesMustWait() {
		run("join Loud");
		run("Loud /shout first");
		String out = run("Loud /shout second");
		// A second shout right away is refused with the time left.
		assertHas(out, "[Loud] §cYou must wait ", " to shout again.");
		// The refused shout is not broadcast.
		assertLacks(out, "Loud second");
	}
}
