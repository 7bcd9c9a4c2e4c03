/*
 * Drives the plugin named as main in plugin.yml through the stub server: each test collects the
 * messages players get in replies, sends globalmute arguments through command, fires chat events
 * through chat, then compares the recorded replies and cancellation results with expected values.
 */
package de.privevan.globalmute.main;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

public class MainTest {
	Server server = new Server();
	
	/**
	 * JUnit builds a new MainTest for each test method, so every test starts with a fresh plugin
	 * and mute state.
	 */
	Main main = (Main) server.enablePlugin();
	
	List<String> replies = new ArrayList<>();

	/**
	 * Declared so the checked exception from enablePlugin in the field initializer can propagate.
	 */
	public MainTest() throws Exception {
	}
	Player player(boolean operator) {
		return new Player("player", operator) {
			@Override
			public void sendMessage(String message) {
				replies.add(message);
			}
		};
	}
	boolean command(CommandSender sender, String... args) {
		return main.onCommand(sender, new Command(), "globalmute", args);
	}
	boolean chat(Player player, String message) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		server.callEvent(event);
		return event.isCancelled();
	}
	@Test
	public void commandRepliesToEveryCase() {
		Player operator = player(true);
		for (String[] args : new String[][] {{}, {"off"}, {"on"}, {"on"}, {"up"}, {"off"}}) {
			assertTrue(command(operator, args));
		}
		command(player(false), "on");
		// The stub console holds every permission, yet it is still refused, as the last expected
		// reply shows.
		command(new CommandSender() {
			@Override
			public void sendMessage(String message) {
				replies.add(message);
			}
		}, "on");
		assertEquals(Arrays.asList("§c[GlobalMute] This command requires an argument! Arguments: on / off",
				"§c[GlobalMute] The chat was not muted!", "§a[GlobalMute] Chat Muted!", "§c[GlobalMute] The chat is already muted!",
				"§c[GlobalMute] Unknown Argument!", "§a[GlobalMute] Chat Unmuted!", "§c[GlobalMute] You cannot global mute!",
				"This command may not be sent from the console."), replies);
	}
	@Test
	public void mutedChatIsCancelledUnlessCommandOrBypass() throws Exception {
		Player player = player(false);
		// Built without player(), so its messages print instead of landing in replies, leaving
		// only the muted player's notice to check.
		Player operator = new Player("operator", true);
		assertFalse(chat(player, "hello"));
		command(operator, "on");
		assertTrue(chat(player, "hello"));
		assertFalse(chat(player, "/spawn"));
		assertFalse(chat(operator, "hello"));
		assertEquals(Arrays.asList("§c[GlobalMute] The global chat is muted!"), replies);
	}
}
