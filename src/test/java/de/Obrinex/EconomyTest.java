/*
 * Drives the plug-in end to end: run() starts a fresh Server, feeds it console lines, stops it and
 * captures stdout, and assertions then read the printed lines through said() and the table
 * directly through db. clean() deletes both YAML files and drops the table before each test, so
 * every test starts from defaults. Tests that change settings call run() once so the defaults are
 * written, edit the files, then run again. Players exist only within one run, so each run that
 * uses them joins them again.
 */
package de.Obrinex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Obrinex.MySQL.MYSQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the plug-in in the stand-in server against the MariaDB that the README sets up. */
class EconomyTest {

	static Connection db;

	@BeforeAll
	static void connect() throws Exception {
		// Host, database and credentials match the defaults the plug-in writes to Settings.yml,
		// which the wrong-password test edits.
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/database", "username", "password");
	}

	@BeforeEach
	void clean() throws Exception {
		new File("plugins/Economy/Settings.yml").delete();
		new File("plugins/Economy/Messages.yml").delete();
		// Dropping the table makes the next enable create it again, which the first test checks
		// through the metadata.
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS Economy");
	}

	/** Starts a new server, types the console lines, stops it and returns all it printed. */
	static String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on so every println reaches buf at once; the finally block restores stdout
		// even if start throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			MYSQL.con = null; // a new server process starts with no connection
			Server server = new Server();
			server.start();
			for(String line : lines) {
				server.console(line);
			}
			server.stop();
		} finally {
			System.setOut(stdout);
		}
		// Echoes the captured output so it still shows in the test log.
		System.out.print(buf.toString("UTF-8"));
		return buf.toString("UTF-8");
	}

	/** What the console lines starting with who said, colour codes and prefix taken off. */
	static List<String> said(String out, String who) {
		List<String> l = new ArrayList<>();
		// Removes each section sign and the character after it, e.g. "§8[§3Economy§8]§7:
		// §aStarted" becomes "[Economy]: Started".
		for(String line : out.replaceAll("\u00a7.", "").split("\n")) {
			if(line.startsWith(who)) {
				// For "[Alice] [Economy]: Your..." with who "[Alice] " this leaves "Your...".
				l.add(line.substring(who.length()).replace("[Economy]: ", ""));
			}
		}
		return l;
	}

	static void edit(String file, String from, String to) throws Exception {
		Path f = Paths.get("plugins/Economy", file);
		// Replaces every occurrence; if from is absent the file is rewritten unchanged and the
		// test runs on defaults.
		Files.write(f, new String(Files.readAllBytes(f), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	static void setBalance(String name, int amount) throws Exception {
		// Matches by PlayerName, which addPlayer stores at the first join.
		PreparedStatement ps = db.prepareStatement("UPDATE Economy SET Amount = ? WHERE PlayerName = ?");
		ps.setInt(1, amount);
		ps.setString(2, name);
		ps.executeUpdate();
	}

	static int balance(String name) throws Exception {
		PreparedStatement ps = db.prepareStatement("SELECT Amount FROM Economy WHERE PlayerName = ?");
		ps.setString(1, name);
		ResultSet rs = ps.executeQuery();
		// The result of next() is ignored, so a missing row makes getInt throw.
		rs.next();
		return rs.getInt(1);
	}

	/** Alice and Bob have rows with these balances. */
	static void players(int alice, int bob) throws Exception {
		// The joins create rows with the default start amount of 0, and the run also writes the
		// settings files.
		run("join Alice", "join Bob");
		setBalance("Alice", alice);
		setBalance("Bob", bob);
	}

	@Test
	void enableWritesDefaultsCreatesTableAndKeepsEdits() throws Exception {
		String out = run();
		assertTrue(out.contains("[MYSQL] connected!\n"));
		assertTrue(out.contains("\u00a78[\u00a73Economy\u00a78]\u00a77: \u00a7aStarted Successfully!\n"));
		assertTrue(db.getMetaData().getTables(null, null, "Economy", null).next());
		String settings = new String(Files.readAllBytes(Paths.get("plugins/Economy/Settings.yml")), StandardCharsets.UTF_8);
		// startAmount is stored as the quoted string '0', which addPlayer parses with
		// Integer.valueOf.
		assertTrue(settings.contains("startAmount: '0'") && settings.contains("/pay: economy.pay"));

		edit("Messages.yml", "Started Successfully!", "Up and running");
		// The second run keeps the edited text, so defaults are written only for missing files.
		assertEquals(Arrays.asList("Up and running"), said(run(), "[Economy]: "));
	}

	@Test
	void enableWithWrongDatabaseSettingsStillStarts() throws Exception {
		run();
		// The first run created Settings.yml. The bad password makes the connection fail, yet the
		// start message is still printed.
		edit("Settings.yml", "password: password", "password: wrong");
		String out = run();
		assertTrue(out.contains("[MYSQL] unable to connect to database\n"));
		assertEquals(Arrays.asList("Started Successfully!"), said(out, "[Economy]: "));
	}

	@Test
	void joinAddsOneRowWithStartAmount() throws Exception {
		run();
		edit("Settings.yml", "startAmount: '0'", "startAmount: '25'");
		run("join Alice");
		assertEquals(25, balance("Alice"));
		setBalance("Alice", 50);
		// Two joins in one run and one in an earlier run still leave a single row with Alice's 50,
		// not the 25 start amount.
		run("join Alice", "join Alice");
		ResultSet rs = db.createStatement().executeQuery("SELECT COUNT(*) FROM Economy");
		rs.next();
		assertEquals(1, rs.getInt(1));
		assertEquals(50, balance("Alice"));
	}

	@Test
	void disableClosesConnection() throws Exception {
		assertTrue(run().endsWith("[MYSQL] disconnected!\n"));
		// MYSQL.con is static, so the connection this run opened can still be read after stop.
		assertTrue(MYSQL.con.isClosed());
	}

	@Test
	void money() throws Exception {
		players(40, 7);
		String out = run("join Alice", "join Bob", "Alice /money", "Bob /money Alice");
		assertEquals(Arrays.asList("Your current balance is: 40$"), said(out, "[Alice] "));
		assertEquals(Arrays.asList("His current balance is: 40$"), said(out, "[Bob] "));
	}

	@Test
	void moneyRefusals() throws Exception {
		// The console sender is refused; Carl never joined, so the lookup of that player fails.
		String out = run("/money", "join Alice", "Alice /money Carl");
		assertTrue(said(out, "[Economy]: ").contains("You have to be a Player to perform this command"));
		assertEquals(Arrays.asList("Player cannot be found!"), said(out, "[Alice] "));
	}

	@Test
	void pay() throws Exception {
		players(100, 5);
		// 100 − 30 = 70 for Alice and 5 + 30 = 35 for Bob.
		String out = run("join Alice", "join Bob", "perm Alice economy.pay", "Alice /pay Bob 30");
		assertEquals(Arrays.asList("Your payed Bob: 30$"), said(out, "[Alice] "));
		assertEquals(Arrays.asList("Alice payed you: 30$"), said(out, "[Bob] "));
		assertEquals(70, balance("Alice"));
		assertEquals(35, balance("Bob"));
	}

	@Test
	void payRefusalsMoveNothing() throws Exception {
		players(100, 0);
		// Refusals in order: console sender, Bob without the permission, missing amount,
		// non-number, zero, offline Carl, 101 above Alice's 100, and paying herself.
		String out = run("join Alice", "join Bob", "perm Alice economy.pay", "/pay Bob 5", "Bob /pay Alice 5", "Alice /pay Bob",
				"Alice /pay Bob abc", "Alice /pay Bob 0", "Alice /pay Carl 5", "Alice /pay Bob 101", "Alice /pay Alice 5");
		assertTrue(said(out, "[Economy]: ").contains("You have to be a Player to perform this command"));
		assertEquals(Arrays.asList("You dont have Permission to perform this command!"), said(out, "[Bob] "));
		assertEquals(Arrays.asList("Usage: /pay <Player> <Amount>", "This is not a valid amount!", "This is not a valid amount!", "Player cannot be found!",
				"You dont have enough money to pay this much!", "You are not able to pay yourself!"), said(out, "[Alice] "));
		assertEquals(100, balance("Alice"));
		assertEquals(0, balance("Bob"));
	}

	@Test
	void eco() throws Exception {
		players(0, 0);
		// Bob goes 0 → 50 → 70 → 40.
		String out = run("join Alice", "join Bob", "perm Alice economy.eco", "perm Alice economy.eco.set", "perm Alice economy.eco.add",
				"perm Alice economy.eco.remove", "Alice /eco set Bob 50", "Alice /eco add Bob 20", "Alice /eco remove Bob 30");
		assertEquals(Arrays.asList("Set the eco from: Bob to: 50$", "Added: 20$ to Bob's balance!", "Removed: 30$ from Bob's balance!"), said(out, "[Alice] "));
		assertEquals(Arrays.asList("Alice has set your balance to: 50$", "Alice added 20$ to your balance!", "Alice removed 30$ from your balance!"), said(out, "[Bob] "));
		assertEquals(40, balance("Bob"));
	}

	@Test
	void ecoRefusals() throws Exception {
		players(0, 10);
		// With only economy.eco, "/eco set Bob" prints all three usage lines. Set without
		// economy.eco.set is refused, and removing 11 of Bob's 10 is refused.
		String out = run("join Alice", "join Bob", "/eco set Bob 5", "Bob /eco set Bob 5", "perm Alice economy.eco", "Alice /eco set Bob",
				"Alice /eco set Carl 5", "Alice /eco set Bob x", "Alice /eco set Bob 5", "perm Alice economy.eco.remove", "Alice /eco remove Bob 11");
		assertTrue(said(out, "[Economy]: ").contains("You have to be a Player to perform this command"));
		assertEquals(Arrays.asList("You dont have Permission to perform this command!"), said(out, "[Bob] "));
		assertEquals(Arrays.asList("Usage: /eco set <Player> <Amount>", "Usage: /eco remove <Player> <Amount>", "Usage: /eco add <Player> <Amount>",
				"Player cannot be found!", "This is not a valid amount!", "You dont have Permission to perform this command!",
				"His balance isn't high enough to remove this much!"), said(out, "[Alice] "));
		assertEquals(10, balance("Bob"));
	}

	@Test
	void messagesUseEditedPrefixFormatAndText() throws Exception {
		players(40, 0);
		edit("Messages.yml", "&8[&3Economy&8]&7: ", "&6Bank&r> ");
		edit("Messages.yml", "His current balance is: {amount}{format}", "{player} has {amount}{format}");
		// Quoting keeps the leading space of " coins" in YAML.
		edit("Settings.yml", "Format: $", "Format: ' coins'");
		String out = run("join Alice", "join Bob", "Bob /money Alice");
		// Checked on the raw output, because said() would strip the colour codes and the edited
		// prefix is not "[Economy]: ".
		assertTrue(out.contains("[Bob] \u00a76Bank\u00a7r> \u00a7a\u00a73Alice\u00a7a has 40 coins\n"));
	}
}
