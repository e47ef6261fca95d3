/*
 * Runs the plugin end to end on the Bukkit stubs: each test starts a fresh server, types console
 * lines into it and compares all the printed output. A [name] prefix marks what a player was told,
 * while unprefixed lines went to the console or are potion changes.
 */
package me.VelreVik.Nojump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Drives the server stand-in as a user does: plugins to load, then console lines. */
class NojumpTest {
	/**
	 * Server prints this when onCommand returns false.
	 */
	static final String USAGE = "/nojump [player | group <group> [enable|disable|toggle]]\n";
	/**
	 * The duration is Integer.MAX_VALUE ticks.
	 */
	static final String GETS = " gets JUMP 128 for 2147483647 ticks\n";
	static final String REFUSED = "You dont have enough permissions to do that!\n";

	/** What a new server printed, colour codes left out. */
	static String server(final String plugins, final String... lines) throws Exception {
		// hasnojump is static, so without this an earlier test's players would start toggled.
		Main.hasnojump.clear();
		final InputStream in = System.in;
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The console loop ends at end of input, not at a stop line.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(plugins.split(" "));
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Drops each section sign together with its colour code.
		return printed.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	/** What the jobs printed with Vault, without the log lines. */
	static String jobs(final String... lines) throws Exception {
		// Vault comes first because plugins enable in argument order, so its Permission service
		// exists when Nojump enables.
		return server("Vault target/classes", lines).replaceAll("\\[INFO].*\n", "");
	}

	@Test
	void enablesAndDisables() throws Exception {
		final String enabled = "[INFO] Nojump version 1.0 is now enabled!\n";
		assertEquals(enabled + "[INFO] Nojump is disabled.\n", server("Vault target/classes"));
		// Without Vault, the notice comes at enable and group commands are refused.
		assertEquals(enabled + "[SEVERE] [Nojump] - NOTICE: Some of Nojump's features will be disabled due to no"
				+ " Vault dependency found!\nGroup Nojump disabled due to no Vault dependency found.\n"
				+ "[INFO] Nojump is disabled.\n", server("target/classes", "nojump group admins"));
	}

	@Test
	void togglesSelf() throws Exception {
		assertEquals("Steve" + GETS + "[Steve] Enabled nojump.\nSteve loses JUMP\n[Steve] Disabled nojump.\n[Alex] "
				+ REFUSED + "You are console, you cant use the self nojump\n",
				jobs("join Steve", "perm Steve nojump.self", "as Steve nojump", "as Steve nojump", "join Alex",
						"as Alex nojump", "nojump"));
	}

	@Test
	void togglesNamedPlayer() throws Exception {
		// Steve quits and rejoins, yet is still disabled: his effects carry over and his UUID
		// comes from his name.
		assertEquals("Steve" + GETS + "[Alex] Enabled nojump for player Steve.\nSteve loses JUMP\n"
				+ "Disabled nojump for player Steve.\nBob is not an online player.\n[Steve] " + REFUSED,
				jobs("join Steve", "join Alex", "perm Alex nojump.other", "as Alex nojump Steve", "quit Steve",
						"join Steve", "nojump Steve", "nojump Bob", "as Steve nojump Alex"));
	}

	@Test
	void answersUsage() throws Exception {
		final String group = "Usage: /nojump group <group> [enable/disable/toggle]\n";
		// Only the four-word line gets the player usage.
		assertEquals(group + group + group + "Usage: /nojump <player>\n", jobs("nojump group", "nojump team admins",
				"nojump team admins enable", "nojump group admins enable now"));
	}

	@Test
	void togglesGroup() throws Exception {
		// Offline Bob is untouched, the toggle flips each member, and Admins does not match
		// admins.
		assertEquals("Steve" + GETS + "Enabled nojump for player Steve.\nSteve loses JUMP\nAlex" + GETS
				+ "Toggled nojump for group admins.\nThere is no group Admins!\n[Bob] " + REFUSED,
				jobs("join Steve", "join Alex", "group Steve admins", "group Alex admins", "group Bob admins",
						"nojump Steve", "nojump group admins", "nojump group Admins", "join Bob",
						"as Bob nojump group admins"));
	}

	@Test
	void setsGroupByMode() throws Exception {
		// An unknown mode prints USAGE too, and enable gives Alex the effect again.
		assertEquals("Steve" + GETS + "Enabled nojump for player Steve.\n"
				+ "Mode jump not found! Modes: Enable, Disable, Toggle\n" + USAGE + "Steve loses JUMP\nAlex" + GETS
				+ "Toggled nojump for group admins.\nSteve" + GETS + "Alex" + GETS + "Enabled nojump for group admins.\n"
				+ "Steve loses JUMP\nAlex loses JUMP\nDisabled nojump for group admins.\n",
				jobs("join Steve", "join Alex", "group Steve admins", "group Alex admins", "nojump Steve",
						"nojump group admins jump", "nojump group admins toggle", "nojump group admins enable",
						"nojump group admins disable"));
	}

	@Test
	void disablesAfterEnablingTwice() throws Exception {
		// One disable clears two enables, so Steve's own nojump then enables.
		assertTrue(jobs("join Steve", "perm Steve nojump.self", "group Steve admins", "nojump group admins enable",
				"nojump group admins enable", "nojump group admins disable", "as Steve nojump")
				.endsWith("Steve" + GETS + "[Steve] Enabled nojump.\n"));
	}
}
