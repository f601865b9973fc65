/*
 * Grants a fixed bundle of eight potion effects for 300 ticks (fifteen seconds) at amplifier 0.
 * Under the powerup command name, a player with mcrp.powerup or op gets the bundle on themselves,
 * and Timer then blocks further use for the configured cooldown. Any other command name routed
 * here needs mcrp.powerup.others or op and applies the bundle to one named online player, with no
 * cooldown. Each grant first clears every active effect of the receiver. canUse and pCooldown
 * belong to this executor, not to a player, so one player's use starts the cooldown for everyone.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;
import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class PowerUp implements CommandExecutor
{
    public MCRP plugin;
    Economy e;
    /**
     * 1 means ready and 0 means cooling down. It is volatile because the scheduled tasks in Timer
     * change it from threads other than the one running the command.
     */
    volatile int canUse = 1;
    /**
     * Seconds left in the cooldown. Timer counts it down, the wait message shows it, and it is
     * reset to the config value cooldown when the wait ends.
     */
    public volatile int pCooldown;

    public PowerUp(final MCRP plugin) {
        this.plugin = plugin;
        this.pCooldown = plugin.getConfig().getInt("cooldown");
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

        // Null for the console; it is dereferenced only inside the Player branch below.
        final Player player = (sender instanceof Player) ? (Player)sender : null;

        if (cmd.getName().equalsIgnoreCase("powerup")) {
            if (sender instanceof Player) {
                if (!sender.hasPermission("mcrp.powerup") && !sender.isOp()) {
                    sender.sendMessage(Functions.noPerm());
                }else {
                    // The flag is cleared and the timer started before the effects are applied, so
                    // the cooldown runs from this moment.
                    if (args.length == 0 && canUse == 1) {
                        canUse = 0;
                        Timer();
                        // Removing every active effect first means the bundle replaces, rather
                        // than stacks with, whatever the player had.
                        for (PotionEffect effect : player.getActivePotionEffects()) {
                            player.removePotionEffect(effect.getType());
                        }
                        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 300, 0));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 0));
                    }else{
                        // During the cooldown, or with any argument, the cooldown message shows the
                        // current pCooldown value.
                        sender.sendMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.prefix")) + "§6 You can use this command in §a" + pCooldown + "§6 Seconds");
                    }
                }
            }else{
                sender.sendMessage("§cYou must be a player to use this command.");
            }
        }else {
            // Reached for any command name other than powerup that is bound to this executor; the
            // sender may be a player or the console.
            if (sender.hasPermission("mcrp.powerup.others") || sender.isOp()) {
                if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)) {
                    if (args.length == 1) {
                        final Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                            return true;
                        }
                        for (PotionEffect effect : target.getActivePotionEffects()) {
                            target.removePotionEffect(effect.getType());
                        }
                        target.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 300, 0));
                        target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 0));
                    } else {
                        sender.sendMessage(Functions.noPerm());
                    }
                }
                else {
                    sender.sendMessage("§cYou must be a player to use this command.");
                }
            }
        }
        return true;
    }
    /**
     * Starts one cooldown period. With cooldown set to 30 in the config, pCooldown becomes 30. The
     * seconds task lowers it to 29 after 20 ticks and by one on every 20 ticks after that. At tick
     * 600 the reset task stops that counter, sets canUse back to 1 and reloads pCooldown as 30.
     */
    public void Timer() {
        this.pCooldown = plugin.getConfig().getInt("cooldown");
        // Counts the remaining cooldown down once per second
        final BukkitRunnable seconds = new BukkitRunnable() {
            public void run() {
                if (canUse == 0) {
                    --pCooldown;
                }
            }
        };
        final BukkitRunnable cooldown = new BukkitRunnable() {
            public void run() {
                seconds.cancel();
                canUse = 1;
                pCooldown = plugin.getConfig().getInt("cooldown");
            }
        };
        cooldown.runTaskLaterAsynchronously(plugin, plugin.getConfig().getInt("cooldown") * 20);
        // Waits 20 ticks, then runs every 20 ticks off the main thread, until the ready-reset
        // cancels it.
        seconds.runTaskTimerAsynchronously(plugin, 20L, 20L);
    }
}
