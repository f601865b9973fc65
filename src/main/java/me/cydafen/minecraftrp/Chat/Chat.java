/*
 * Listens for synchronous player chat and, for operators or holders of mcrp.chat.color, replaces
 * the message with its ChatFormat.ColourUtils.format result before it is shown.
 */
package me.cydafen.minecraftrp.Chat;

import me.cydafen.minecraftrp.Utilities.ChatFormat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class Chat implements Listener {
	@EventHandler
	public void NonAsyncChat(PlayerChatEvent e) {
		if (e.getPlayer().isOp() || e.getPlayer().hasPermission("mcrp.chat.color")) {
			e.setMessage(ChatFormat.ColourUtils.format(e.getMessage()));
		}else {
			e.getMessage().replace("&", "&");
		}
	}
}
