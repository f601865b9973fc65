/*
 * Drives each command, listener and Economy call end to end through TestConsole. run takes script
 * lines such as "join Name", "perm Name node", "Name /command args", "Name chat text", "sign x y z
 * line|line" and "click x y z", and returns the output text. In that output a "[Name] " prefix
 * marks what that player received. assertHas and assertLacks search the output for fragments,
 * while status and player read a player's state back. ops brings players in as operators. Because
 * the server set up in start is shared by every test in the class, each test uses its own player
 * names, and config changes are undone in finally blocks.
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

import java.io.File;

import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** One test for each job that a user starts: the commands, the listeners and the Economy API. */
class JobsTest {

	/**
	 * Runs once before any test of the class; every test below needs the plug-in already enabled
	 * by it.
	 */
	@BeforeAll
	static void start() throws Exception {
		TestConsole.start();
	}

	@Test
	void adBroadcastsAMessageOfSeveralWordsThenCoolsDownForAllButOps() throws InterruptedException {
		ops("Adop");
		run("join Adam", "perm Adam mcrp.ad");
		// Lowers the cooldown in the first listed plug-in's config from 60 to 2 seconds so the
		// test can wait it out.
		Bukkit.getServer().getPluginManager().getPlugins()[0].getConfig().set("cooldownTimer", 2);
		try {
			// The words after /ad are joined with spaces, and the sender's name follows the
			// message.
			assertHas(run("Adam /ad Selling diamonds cheap"), "[CONSOLE] §6[Ad] §fSelling diamonds cheap Adam");
			// A second ad inside the 2-second window is refused, and the reply shows the full 2
			// seconds still left.
			assertHas(run("Adam /ad again"), "§6You can use this command in §a2§6 seconds");
			// An operator is not held back by the cooldown that Adam's ad just started.
			assertHas(run("Adop /ad ops pass"), "[CONSOLE] §6[Ad] §fops pass Adop");
			// 2.5 s lets the 2-second cooldown lapse, so the next ad goes out and starts a fresh
			// cooldown.
			Thread.sleep(2500);
			assertHas(run("Adam /ad second"), "[CONSOLE] §6[Ad] §fsecond Adam");
			// After another 1.25 s, the fresh 2-second cooldown should report 1 second left.
			Thread.sleep(1250);
			// Only the second cooldown's countdown has run, once.
			assertHas(run("Adam /ad again"), "§6You can use this command in §a1§6 seconds");
		} finally {
			// Restored even if an assertion fails, so later tests see the 60-second cooldown
			// again.
			Bukkit.getServer().getPluginManager().getPlugins()[0].getConfig().set("cooldownTimer", 60);
		}
	}

	@Test
	void adminChatReachesOnlyHoldersOfTheNode() {
		ops("Admina");
		run("join Outsider");
		// Admina holds the admin-chat node as an operator; the output is captured once so it can
		// be searched for both presence and absence.
		String out = run("Admina /adminchat raid tonight");
		assertHas(out, "[Admina] §4[AdminChat] Admina §braid tonight");
		// Outsider has no node, so no line addressed to Outsider may appear.
		assertLacks(out, "[Outsider]");
	}

	@Test
	void balanceShowsOwnMoney() {
		run("join Bella", "perm Bella mcrp.balance");
		// Set through the API so the balance is known; 12.5 is printed as $12.5.
		Economy.set(player("Bella"), 12.5);
		assertHas(run("Bella /balance"), "[Bella] §8[§bMCRP§8] §aBalance : §b$12.5§f");
	}

	@Test
	void banKicksAndKeepsOut() {
		run("join Banned");
		assertHas(run("console /ban Banned spamming"), "CONSOLE banned player : Banned for the reason of spamming");
		// player returns null once the player is offline, which shows the ban also removed Banned
		// from the server.
		assertNull(player("Banned"));
		// Joining again is refused with the ban as the reason.
		assertHas(run("join Banned"), "Banned could not join: banned");
	}

	@Test
	void banHammerGivesSharpness999Axe() {
		ops("Hammer");
		assertHas(run("Hammer /banhammer"), "You have wielded the");
		ItemStack axe = player("Hammer").getItemInHand();
		assertEquals(Material.STONE_AXE, axe.getType());
		// The axe must carry exactly level 999 of DAMAGE_ALL.
		assertEquals(999, axe.getEnchantments().get(Enchantment.DAMAGE_ALL));
	}

	@Test
	void broadcastTranslatesColours() {
		// "&a" becomes "§a", and the broadcast text ends with a space after the last word.
		assertHas(run("console /broadcast &aHello all"), "[CONSOLE] §4[Broadcast] §f§aHello all ");
	}

	@Test
	void burnSetsFireTicks() {
		run("join Burnie");
		assertHas(run("console /burn Burnie 5"), "§6Burnie §cset on fire for §65§c seconds.");
		// 5 seconds become 100 fire ticks, at 20 ticks a second.
		assertHas(status("Burnie"), "fire 100;");
	}

	@Test
	void clearEmptiesOwnInventory() {
		ops("Clara");
		run("Clara /item 264");
		assertHas(run("Clara /clear"), "§eInventory cleared.");
		assertHas(status("Clara"), "inventory [];");
	}

	@Test
	void clearOthersFromTheConsoleNamesTheConsole() {
		ops("Cleo", "Cleaner");
		run("Cleo /item 264", "Cleaner /item 17");
		// When another player's inventory is cleared, the target's message has the clearer's name
		// appended straight after "cleared."; from the console that name is CONSOLE.
		assertHas(run("console /clearothers Cleo"), "[Cleo] §8[§bMCRP§8] §eInventory cleared.CONSOLE");
		assertHas(status("Cleo"), "inventory [];");
		run("Cleo /item 264");
		// /clear with a player name clears that player only: Cleo is emptied while Cleaner keeps
		// the 64 logs.
		assertHas(run("Cleaner /clear Cleo"), "[Cleo] §8[§bMCRP§8] §eInventory cleared.Cleaner");
		assertHas(status("Cleo"), "inventory [];");
		assertHas(status("Cleaner"), "inventory [0=LOGx64];");
	}

	@Test
	void ecoGivesMoney() {
		ops("Eco", "Ecoreceiver");
		// No usage line means the arguments were accepted. A fresh player holds 0, so the balance
		// then equals the 25 given.
		assertLacks(run("Eco /eco Ecoreceiver give 25"), "[Eco] /eco <player> <take|give|set> <amount>");
		assertEquals(25.0, Economy.getBalance(player("Ecoreceiver")));
	}

	@Test
	void enchantPutsTheEnchantmentOnTheHeldItem() {
		ops("Enzo");
		// The enchantment is named by its alias and set at level 3 on the held item.
		run("Enzo /give 275 1", "Enzo /enchant sharpness 3");
		assertEquals(3, player("Enzo").getItemInHand().getEnchantments().get(Enchantment.DAMAGE_ALL));
	}

	@Test
	void clearEnderChestEmptiesAnothersChest() {
		ops("Ender", "Enderowner");
		// Filled straight through the API so that there is something to clear.
		player("Enderowner").getEnderChest().addItem(new ItemStack(Material.DIAMOND, 4));
		// The owner is told who cleared the chest.
		assertHas(run("Ender /clearenderchest Enderowner"), "[Enderowner] §8[§bMCRP§8] §eEnderchest cleared §6by §aEnder");
		assertHas(status("Enderowner"), "enderchest [];");
	}

	@Test
	void enderChestOpensOwnChest() {
		ops("Eve");
		assertHas(run("Eve /enderchest"), "§aOpening your own enderchest.");
		// status reports the open inventory, which shows the chest was actually opened and not
		// only announced.
		assertHas(status("Eve"), "open Eve's ender chest;");
	}

	@Test
	void fakesOnlyBroadcast() {
		ops("Faker");
		run("join Fakee");
		// The fake commands only send messages and change no player state.
		assertHas(run("Faker /fakeleave"), "[CONSOLE] §eFaker left the game.");
		assertHas(run("Faker /fakejoin"), "[CONSOLE] §eFaker joined the game.");
		assertHas(run("Faker /fakeop Fakee"), "[Fakee] §7§o[CONSOLE]: Opped Fakee", "[Fakee] §eYou are now Op!");
		// Fakee receives the "now Op" messages but isOp stays false.
		assertFalse(player("Fakee").isOp());
	}

	@Test
	void fineTakesMoneyAndAnnouncesTheReason() {
		run("join Finn");
		Economy.set(player("Finn"), 30);
		// 30 minus the 10 fine leaves 20. The reason follows the amount, and the line ends in a
		// space.
		assertHas(run("console /fine Finn 10 littering"), "§eFinn §cwas fined §e10 §cfor §elittering ");
		assertEquals(20.0, Economy.getBalance(player("Finn")));
	}

	@Test
	void flyTurnsOnAndOff() {
		ops("Flo");
		assertHas(run("Flo /fly on"), "§aFly is on.");
		// status reads the player's actual flying state, not just the reply.
		assertHas(status("Flo"), "flying true;");
		assertHas(run("Flo /fly off"), "§aFly is off");
		assertHas(status("Flo"), "flying false;");
	}

	@Test
	void plantBoxThenGetGiftPaysOut() {
		ops("Planter");
		// 0 63 0 is one block under the spot where players join (0.5 64 0.5, as slapLiftsTenBlocks
		// shows).
		assertHas(run("Planter /plantbox"), "§aGiftBox was placed at §b0§a,§b 63§a, §b0§a.");
		// The block query confirms that a LOCKED_CHEST block was really placed.
		assertHas(run("block 0 63 0"), "block LOCKED_CHEST");
		assertHas(run("Planter /getgift"), "§aEnjoy your gift!");
		// The test only checks that some item arrived, not which one.
		assertFalse(status("Planter").contains("inventory [];"));
	}

	@Test
	void giftIsAnnounced() {
		run("join Giftee");
		assertHas(run("console /gift Giftee"), "§cCONSOLE §aJust gifted §cGiftee");
	}

	@Test
	void giftAllIsAnnounced() {
		assertHas(run("console /giftall"), "§bCONSOLE §ahas given everyone a gift! §eSay thanks!");
	}

	@Test
	void giveAddsItemsToSelfAndOthers() {
		ops("Giver", "Taker");
		// With two numbers /give gives to the sender; with a name first it gives to that player.
		run("Giver /give 264 5", "Giver /give Taker 388 3");
		assertHas(status("Giver"), "inventory [0=DIAMONDx5];");
		assertHas(status("Taker"), "inventory [0=EMERALDx3];");
	}

	@Test
	void itemGivesAFullStack() {
		ops("Itemy");
		run("Itemy /item 17");
		// With only an id, /item gives a full stack of 64.
		assertHas(status("Itemy"), "inventory [0=LOGx64];");
	}

	@Test
	void hatSwapsHandAndHelmet() {
		ops("Hatter");
		run("Hatter /give 264 2");
		assertHas(run("Hatter /hat"), "§cHat successfully put on.");
		// Both diamonds leave the hand and become the helmet, which leaves the inventory empty.
		assertHas(status("Hatter"), "inventory []; helmet DIAMONDx2;");
	}

	@Test
	void healSelfAndAnotherFromTheConsole() {
		ops("Healer");
		run("join Patient");
		player("Healer").setHealth(3);
		player("Patient").setHealth(4);
		assertHas(run("Healer /heal"), "§aYou have been healed.");
		assertHas(status("Healer"), "health 20.0;");
		assertHas(run("console /heal Patient"), "§aYou have been healed, by : §bCONSOLE");
		// Healing also fills food to 20 and saturation to 10; the console is named as the healer.
		assertHas(status("Patient"), "health 20.0; food 20; saturation 10.0;");
	}

	@Test
	void ipBanKeepsTheAddressOutUntilUnbanned() {
		assertHas(run("console /ipban 203.0.113.5"), "CONSOLE IP banned : 203.0.113.5");
		// While the address is banned, any name joining from it is refused.
		assertHas(run("join Ipper 203.0.113.5"), "could not join");
		// The reply has no space between "unbanned" and the address.
		assertHas(run("console /unbanip 203.0.113.5"), "CONSOLE unbanned203.0.113.5's IP");
		assertHas(run("join Ipper 203.0.113.5"), "Ipper joined");
	}

	@Test
	void kickTakesThePlayerOffline() {
		run("join Kicked");
		assertHas(run("console /kick Kicked"), "CONSOLE kicked player : Kicked", "Kicked was kicked");
		// After the kick, player finds no online Kicked.
		assertNull(player("Kicked"));
	}

	@Test
	void killSetsHealthToZero() {
		run("join Victim");
		assertHas(run("console /kill Victim"), "[Victim] §8[§bMCRP§8] §3You have been killed!");
		// /kill sets health to exactly 0.
		assertHas(status("Victim"), "health 0.0;");
	}

	@Test
	void kitGivesItsItems() {
		ops("Kitty");
		// No usage line means the kit name was found in the config.
		assertLacks(run("Kitty /kit starter"), "/kit <kit>");
		// The starter kit's two entries land in slots 0 and 1 in order: 16 cooked beef, then 32
		// logs.
		assertHas(status("Kitty"), "inventory [0=COOKED_BEEFx16, 1=LOGx32];");
	}

	@Test
	void motdSendsTheConfiguredLines() {
		ops("Mo");
		// Each configured MOTD line arrives as its own message with its colour codes translated.
		assertHas(run("Mo /motd"), "[Mo] §6Welcome to the server!", "[Mo] §eType /kit starter to begin.");
	}

	@Test
	void nickSetsTheDisplayName() {
		ops("Nicky");
		assertHas(run("Nicky /nick &cRed"), "§eYour new nickname is : §cRed");
		// The display name stores the translated "§c" form.
		assertEquals("§cRed", player("Nicky").getDisplayName());
	}

	@Test
	void noChatHoldsBackChatUntilTurnedOff() {
		run("join Chatter");
		// The mute notice reaches every online player, including Chatter.
		assertHas(run("console /nochat on"), "[Chatter] §cChat has been muted.");
		try {
			String out = run("Chatter chat hello");
			assertHas(out, "[Chatter] §cChat is muted.");
			// No "<Chatter>" line means the message was never delivered.
			assertLacks(out, "<Chatter>");
		} finally {
			// Turned off in finally so that a failed assertion cannot leave chat muted for later
			// tests.
			run("console /nochat off");
		}
		assertHas(run("Chatter chat hello"), "<Chatter> hello");
	}

	@Test
	void payMovesMoney() {
		run("join Payer", "perm Payer mcrp.pay", "join Payee");
		Economy.set(player("Payer"), 50);
		// No usage line means the payment went through.
		assertLacks(run("Payer /pay Payee 20"), "/pay <player> <amount>");
		assertEquals(30.0, Economy.getBalance(player("Payer")));
		// 50 minus 20 leaves Payer with 30; Payee starts at 0 and ends with 20.
		assertEquals(20.0, Economy.getBalance(player("Payee")));
	}

	@Test
	void potionAddsTheEffect() {
		ops("Potter");
		run("Potter /potion speed 30 1");
		// 30 seconds become 600 ticks, and the amplifier is 1 as given.
		assertHas(status("Potter"), "effects [SPEED:600t:1];");
	}

	@Test
	void powerUpGivesEightEffects() {
		ops("Powery");
		run("Powery /powerup");
		assertEquals(8, player("Powery").getActivePotionEffects().size());
		// Although Powery is an operator, the 60-second cooldown still applies, unlike with /ad.
		assertHas(run("Powery /powerup"), "§6 You can use this command in §a60§6 Seconds");
	}

	@Test
	void powerUpOthersFromTheConsole() {
		run("join Powered");
		run("console /powerupothers Powered");
		// From the console, the eight effects go to the named player.
		assertEquals(8, player("Powered").getActivePotionEffects().size());
	}

	@Test
	void reportReachesReceivers() {
		run("join Reporter", "perm Reporter mcrp.report", "join Moderator", "perm Moderator mcrp.receive.report");
		String out = run("Reporter /report griefing at spawn");
		assertHas(out, "[Reporter] §eYour report has been successfully posted");
		// Only the holder of mcrp.receive.report gets the "[REPORT]" line; the text gains a
		// leading and a trailing space.
		assertHas(out, "[Moderator] §e[REPORT] §8[Reporter] §3 griefing at spawn ");
	}

	@Test
	void setHpSetsAnothersHealth() {
		ops("Medic");
		run("join Hurt");
		assertHas(run("Medic /sethp Hurt 5"), "[Hurt] §8[§bMCRP§8] §3Your health has been modified!");
		assertHas(status("Hurt"), "health 5.0;");
	}

	@Test
	void setSpawnThenSpawnReturnsThere() {
		run("join Spawner");
		player("Spawner").teleport(new Location(player("Spawner").getWorld(), 10.5, 70, -3.5));
		run("Spawner /setspawn");
		// The spawn is saved to a file in the plug-in's folder.
		assertTrue(new File("plugins/MinecraftRP/spawns.yml").isFile());
		player("Spawner").teleport(new Location(player("Spawner").getWorld(), 99, 99, 99));
		run("Spawner /spawn");
		// /spawn returns to the exact saved point, half-block coordinates included.
		assertHas(status("Spawner"), "location world 10.5 70.0 -3.5 ");
	}

	@Test
	void shoutBroadcasts() {
		run("join Shouter");
		assertHas(run("Shouter /shout hear me"), "[CONSOLE] §6[Shout]: Shouter hear me ");
	}

	@Test
	void slapLiftsTenBlocks() {
		run("join Slapped");
		assertHas(run("console /slap Slapped"), "CONSOLE slapped player : Slapped");
		// Joined at 0.5 64 0.5, so a 10-block lift lands at y 74.
		assertHas(status("Slapped"), "location world 0.5 74.0 0.5 ");
	}

	@Test
	void smiteStrikesAbovethePlayer() {
		run("join Smitten");
		// The strike is at y 65, one above the player's y of 64.
		assertHas(run("console /smite Smitten"), "Lightning struck world at 0.5 65.0 0.5");
	}

	@Test
	void tagPrefixesTheDisplayName() {
		run("join Tagged", "perm Tagged mcrp.tag");
		run("Tagged /tag");
		// mcrp.tag lets a player tag themselves.
		assertEquals("§7[§bVIP§7] Tagged", player("Tagged").getDisplayName());
		ops("Tagger");
		run("join Tagee", "Tagger /tag Tagee");
		assertEquals("§7[§bVIP§7] Tagee", player("Tagee").getDisplayName());
		// An operator tagging someone else changes only the target's name.
		assertEquals("Tagger", player("Tagger").getDisplayName());
		run("join Othertagger", "perm Othertagger mcrp.tag.others");
		// mcrp.tag.others alone does not allow tagging oneself.
		assertHas(run("Othertagger /tag"), "§cYou do not have permission to do that.");
	}

	@Test
	void tpMovesToAnotherPlayer() {
		ops("Traveller");
		run("join Host");
		player("Host").teleport(new Location(player("Host").getWorld(), 5, 64, 5));
		run("Traveller /tp Host");
		// The traveller lands on Host's exact location.
		assertHas(status("Traveller"), "location world 5.0 64.0 5.0 ");
	}

	@Test
	void tpHereBringsAnotherPlayer() {
		ops("Summoner");
		run("join Summoned");
		player("Summoner").teleport(new Location(player("Summoner").getWorld(), -7, 64, 2));
		run("Summoner /tphere Summoned");
		// The summoned player lands on the summoner's exact location.
		assertHas(status("Summoned"), "location world -7.0 64.0 2.0 ");
	}

	@Test
	void unbanLetsThePlayerBackIn() {
		run("join Forgiven", "console /ban Forgiven");
		assertHas(run("console /unban Forgiven"), "Console unbanned player : Forgiven");
		// After the unban, the same name can join again.
		assertHas(run("join Forgiven"), "Forgiven joined");
	}

	@Test
	void setWarpThenWarpsAndWarp() {
		ops("Warper");
		// An empty warp list still prints the header.
		assertHas(run("Warper /warps"), "[Warper] Warps: ");
		player("Warper").teleport(new Location(player("Warper").getWorld(), 20.5, 64, 20.5));
		// There is no solid block under 20 63 20 yet, so setting a warp there is refused.
		assertHas(run("Warper /setwarp Air"), "§cYou cannot set a warp in mid air..");
		player("Warper").getWorld().getBlockAt(20, 63, 20).setType(Material.OBSIDIAN);
		run("Warper /setwarp Home");
		String warps = run("Warper /warps");
		// Warp names are stored in lowercase: "Home" is listed as "home".
		assertHas(warps, "[Warper] Warps: home");
		// The refused "Air" warp was never stored.
		assertLacks(warps, "air");
		player("Warper").teleport(new Location(player("Warper").getWorld(), 0, 64, 0));
		// The warp name is matched regardless of case, so "HOME" finds "home".
		run("Warper /warp HOME");
		assertHas(status("Warper"), "location world 20.5 64.0 20.5 ");
	}

	@Test
	void chatColoursOnlyForOps() {
		ops("Painter");
		run("join Plain");
		assertHas(run("Painter chat &ahi"), "<Painter> §ahi");
		// "&a" is translated only for operators; Plain's text keeps the "&".
		assertHas(run("Plain chat &ahi"), "<Plain> &ahi");
	}

	@Test
	void shopSignsBuySellAndShowBalance() {
		ops("Shopper");
		Economy.set(player("Shopper"), 50);
		// The sign's lines are given separated by "|": type, item, price and amount.
		assertHas(run("Shopper sign 30 64 30 [Buy]|264|10|2"), "Shop sign created!");
		// A valid sign's first line is recoloured "§2" and its price gains a "$".
		assertHas(run("block 30 64 30"), "[§2[Buy], 264, $10, 2]");
		run("Shopper click 30 64 30");
		assertEquals(40.0, Economy.getBalance(player("Shopper")));
		// Buying costs 10, so 50 becomes 40, and 2 diamonds are added.
		assertHas(status("Shopper"), "inventory [0=DIAMONDx2];");

		assertHas(run("Shopper sign 31 64 30 [Sell]|diamond|5|1"), "Shop sign created!");
		assertHas(run("block 31 64 30"), "[§2[Sell], diamond, $5, 1]");
		run("Shopper click 31 64 30");
		assertEquals(45.0, Economy.getBalance(player("Shopper")));
		// Selling one diamond named by material pays 5, so 40 becomes 45, and leaves 1 diamond.
		assertHas(status("Shopper"), "inventory [0=DIAMONDx1];");

		assertHas(run("Shopper sign 32 64 30 [Balance]"), "Balance sign created!");
		// A balance sign reports the current 45.0.
		assertHas(run("Shopper click 32 64 30"), "§aBalance : §b$45.0§f");
	}

	@Test
	void economyResetGivesTheStartingBalance() {
		run("join Newcomer");
		Economy.resetBalance(player("Newcomer"));
		assertEquals(100.0, Economy.getBalance(player("Newcomer")));
		// The lowercase name finds the same 100 balance as the player object.
		assertEquals(100.0, Economy.getBalanceByName("newcomer"));
	}
}
