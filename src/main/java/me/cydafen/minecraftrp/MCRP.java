/*
 * Starts the plug-in: onEnable writes the default config, fills the potion and enchantment alias
 * tables, binds each command name to an executor and then registers the chat, no-chat and sign
 * listeners with the server's plugin manager. Several names share one executor object: clear and
 * clearothers, the three fake commands, give and item, powerup and powerupothers, and the three
 * warp commands. Any state such an object keeps is therefore common to all of its names. The
 * NoChat object is both the /nochat executor and a listener. /shout gets no executor here and
 * reaches onCommand instead.
 */
package me.cydafen.minecraftrp;

import me.cydafen.minecraftrp.Chat.Chat;
import me.cydafen.minecraftrp.Commands.*;
import me.cydafen.minecraftrp.Signs.SignCreateHandlers;
import me.cydafen.minecraftrp.Signs.SignInteractHandlers;
import me.cydafen.minecraftrp.Utilities.Enchants;
import me.cydafen.minecraftrp.Utilities.Potions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class: sets every command's executor and registers the listeners.
 */
public class MCRP extends JavaPlugin {

	@Override
	public void onEnable() {
		// Functions reads plugins/MinecraftRP/config.yml from disk, so it must exist before any command.
		saveDefaultConfig();
		// Filled first so that aliases such as "Regen" resolve as soon as /potion can run.
		Potions.genNames();
		// Enchants' alias map is empty until this call. Before it, getByName resolves only numeric
		// ids and Bukkit names, so "sharpness" would come back null for /enchant and for kits.
		Enchants.genNames();
		getCommand("ad").setExecutor(new Ad(this));
		getCommand("adminchat").setExecutor(new AdminChat(this));
		getCommand("balance").setExecutor(new Balance(this));
		getCommand("ban").setExecutor(new Ban(this));
		getCommand("banhammer").setExecutor(new BanHammer());
		getCommand("broadcast").setExecutor(new Broadcast(this));
		getCommand("burn").setExecutor(new Burn());
		// One instance serves both names, so whatever it keeps is shared by /clear and
		// /clearothers.
		ClearInv clearInv = new ClearInv(this);
		getCommand("clear").setExecutor(clearInv);
		getCommand("clearothers").setExecutor(clearInv);
		getCommand("eco").setExecutor(new Eco(this));
		getCommand("enchant").setExecutor(new Enchant(this));
		getCommand("clearenderchest").setExecutor(new EnderChestClear(this));
		getCommand("enderchest").setExecutor(new Enderchest(this));
		Fakes fakes = new Fakes(this);
		getCommand("fakeleave").setExecutor(fakes);
		getCommand("fakejoin").setExecutor(fakes);
		getCommand("fakeop").setExecutor(fakes);
		getCommand("fine").setExecutor(new Fine(this));
		getCommand("fly").setExecutor(new Fly(this));
		getCommand("getgift").setExecutor(new GetGift(this));
		getCommand("gift").setExecutor(new Gift(this));
		getCommand("giftall").setExecutor(new GiftAll(this));
		Give give = new Give(this);
		getCommand("give").setExecutor(give);
		getCommand("item").setExecutor(give);
		getCommand("hat").setExecutor(new Hat());
		getCommand("heal").setExecutor(new Heal(this));
		getCommand("ipban").setExecutor(new IPBan(this));
		getCommand("unbanip").setExecutor(new IPUnban(this));
		getCommand("kick").setExecutor(new Kick(this));
		getCommand("kill").setExecutor(new Kill(this));
		getCommand("kit").setExecutor(new Kit(this));
		getCommand("motd").setExecutor(new Motd(this));
		getCommand("nick").setExecutor(new Nickname(this));
		// Kept in a local because the same object is registered as a listener below. That is how
		// the mute set by /nochat reaches the chat events it holds back.
		NoChat noChat = new NoChat(this);
		getCommand("nochat").setExecutor(noChat);
		getCommand("pay").setExecutor(new Pay(this));
		getCommand("plantbox").setExecutor(new PlantBox(this));
		getCommand("potion").setExecutor(new Potion(this));
		PowerUp powerUp = new PowerUp(this);
		getCommand("powerup").setExecutor(powerUp);
		getCommand("powerupothers").setExecutor(powerUp);
		getCommand("report").setExecutor(new Report(this));
		getCommand("sethp").setExecutor(new SetHP(this));
		getCommand("setspawn").setExecutor(new SetSpawn());
		getCommand("slap").setExecutor(new Slap(this));
		getCommand("smite").setExecutor(new Smite());
		getCommand("spawn").setExecutor(new Spawn());
		getCommand("tag").setExecutor(new Tag(this));
		getCommand("tp").setExecutor(new Tp(this));
		getCommand("tphere").setExecutor(new Tphere(this));
		getCommand("unban").setExecutor(new Unban(this));
		Warps warps = new Warps();
		getCommand("warps").setExecutor(warps);
		getCommand("setwarp").setExecutor(warps);
		getCommand("warp").setExecutor(warps);
		// Constructed but never set as an executor: /shout is routed through onCommand, which
		// calls the static Shout.onCommand.
		new Shout(this);

		// Listeners are registered after all executors are set, all under this plug-in.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(noChat, this);
		pm.registerEvents(new SignCreateHandlers(this), this);
		pm.registerEvents(new SignInteractHandlers(this), this);
	}

	/** /shout has no executor of its own: the server hands it to the plug-in. */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the name "shout" is handled here. Returning false for any other command that falls
		// through to the plug-in makes the server reply with that command's usage text.
		if (cmd.getName().equalsIgnoreCase("shout")) {
			return Shout.onCommand(sender, args);
		}
		return false;
	}
}
