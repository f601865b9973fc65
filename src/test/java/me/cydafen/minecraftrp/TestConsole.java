package me.cydafen.minecraftrp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.Console;

/**
 * The stand-in server with the plug-in loaded, once per test JVM, in the working folder that
 * surefire gives (target/test-server), emptied of what an earlier run wrote.
 */
final class TestConsole {
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	private static Console console;

	private TestConsole() {
	}

	static synchronized void start() throws Exception {
		if (console == null) {
			if (new File("plugins").exists()) {
				try (Stream<java.nio.file.Path> files = Files.walk(new File("plugins").toPath())) {
					files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
				}
			}
			Files.deleteIfExists(new File("warps.yml").toPath());
			console = Console.start(new PrintStream(OUT, true, StandardCharsets.UTF_8));
		}
	}

	/** Hands each line to the console and returns what the server printed. */
	static synchronized String run(String... lines) {
		OUT.reset();
		for (String line : lines) {
			console.handle(line);
		}
		return OUT.toString(StandardCharsets.UTF_8);
	}

	/** Players join and are made operators. */
	static void ops(String... names) {
		for (String name : names) {
			run("join " + name, "op " + name);
		}
	}

	static Player player(String name) {
		return Bukkit.getServer().getPlayerExact(name);
	}

	static void assertHas(String output, String... parts) {
		for (String part : parts) {
			assertTrue(output.contains(part), () -> "expected " + part + " in:\n" + output);
		}
	}

	static void assertLacks(String output, String part) {
		assertTrue(!output.contains(part), () -> "did not expect " + part + " in:\n" + output);
	}

	static String status(String name) {
		return player(name).status();
	}
}
