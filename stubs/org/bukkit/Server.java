// Stands in for the Bukkit server API: the server, its own plugin manager, fed from standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Only public handler methods are found here, and priority and ignoreCancelled are
				// not applied; Bukkit also registers declared non-public handlers and honours
				// both.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	public CommandSender getConsoleSender() {
		return new CommandSender();
	}
	public JavaPlugin enablePlugin() throws Exception {
		Properties description = new Properties();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}
	// Reads lines "NAME TEXT"; the names in args are operators.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.enablePlugin();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] line = input.nextLine().split(" ", 2);
			Player player = new Player(line[0], Arrays.asList(args).contains(line[0]));
			if (line[1].startsWith("/")) {
				String[] words = line[1].substring(1).split(" ");
				plugin.onCommand(line[0].equals("console") ? server.getConsoleSender() : player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line[1]);
				server.callEvent(event);
				if (!event.isCancelled()) {
					System.out.println("<" + line[0] + "> " + line[1]);
				}
			}
		}
	}
}
