// Stand-in for the Bukkit server's console (not the real thing): loads the plug-in and reads lines that act as players and the console.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Lines: join NAME [IP] | op NAME | perm NAME NODE | block X Y Z | NAME /command args... | NAME chat text... |
 * NAME sign X Y Z l1|l2|l3|l4 | NAME click X Y Z | NAME status. NAME may be "console" for commands.
 */
public class Console {
	private final Server server;

	private Console(Server server) {
		this.server = server;
	}

	/** Creates the server with one world, "world", and loads the plug-in into it. */
	public static Console start(PrintStream out) throws Exception {
		Server server = new Server(out, "world");
		Bukkit.setServer(server);
		JavaPluginLoader.load(server);
		return new Console(server);
	}

	public static void main(String[] args) throws Exception {
		Console console = start(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				console.handle(line);
			} catch (RuntimeException e) {
				console.server.print("Bad line: " + line + " (" + e + ")");
			}
		}
	}

	public void handle(String line) {
		String[] w = line.trim().split(" +");
		World world = server.getWorld("world");
		Player player = server.getPlayerExact(w.length > 1 && (w[0].equals("op") || w[0].equals("perm")) ? w[1] : w[0]);
		if (w[0].isEmpty()) {
			return;
		} else if (w[0].equals("join") && w.length > 1) {
			server.join(w[1], w.length > 2 ? w[2] : "127.0.0.1");
		} else if (w[0].equals("block") && w.length == 4) {
			Block block = world.getBlockAt(i(w[1]), i(w[2]), i(w[3]));
			server.print("block " + block.getType() + " " + Arrays.toString(world.linesAt(i(w[1]), i(w[2]), i(w[3]))));
		} else if (w[0].equalsIgnoreCase("console") && w.length > 1 && w[1].startsWith("/")) {
			command(server.getConsoleSender(), line);
		} else if (player == null) {
			server.print("No such online player in: " + line);
		} else if (w[0].equals("op")) {
			player.setOp(true);
		} else if (w[0].equals("perm") && w.length == 3) {
			player.addPermission(w[2]);
		} else {
			player(player, w, line);
		}
	}

	private void player(Player player, String[] w, String line) {
		String rest = line.trim().substring(w[0].length()).trim();
		if (w.length > 1 && w[1].startsWith("/")) {
			command(player, line);
		} else if (w.length > 1 && w[1].equals("chat")) {
			AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, rest.substring(4).trim());
			server.getPluginManager().callEvent(async);
			PlayerChatEvent chat = new PlayerChatEvent(player, async.getMessage());
			server.getPluginManager().callEvent(chat);
			// Both events fire every time and the sync one starts uncancelled, unlike a Bukkit
			// server, which gives the sync event the async event's cancelled state; the line is
			// broadcast only if neither ends cancelled.
			if (!async.isCancelled() && !chat.isCancelled()) {
				server.broadcastMessage("<" + player.getDisplayName() + "> " + chat.getMessage());
			}
		} else if (w.length > 5 && w[1].equals("sign")) {
			Block block = player.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4]));
			block.setType(Material.SIGN_POST);
			String text = rest.split(" +", 5)[4];
			String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
			for (int n = 0; n < 4; n++) {
				lines[n] = lines[n] == null ? "" : lines[n];
			}
			SignChangeEvent event = new SignChangeEvent(block, player, lines);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				player.getWorld().store(i(w[2]), i(w[3]), i(w[4]), Material.SIGN_POST, event.getLines());
			}
		} else if (w.length == 5 && w[1].equals("click")) {
			Block block = player.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4]));
			// Every click here is a right click with no item or block face, whereas a Bukkit
			// server also sends left clicks and clicks on air.
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		} else if (w.length == 2 && w[1].equals("status")) {
			server.print(player.getName() + " " + player.status());
		} else {
			server.print("Unknown line: " + line);
		}
	}

	/** Runs what follows the slash as the sender's command. */
	private void command(CommandSender sender, String line) {
		server.dispatchCommand(sender, line.substring(line.indexOf('/') + 1).trim());
	}

	private static int i(String number) {
		return Integer.parseInt(number);
	}
}
