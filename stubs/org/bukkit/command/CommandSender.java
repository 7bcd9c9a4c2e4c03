// Stands in for the Bukkit server API: as itself, the console, which prints messages and holds every permission.
package org.bukkit.command;

public class CommandSender {
	public void sendMessage(String message) {
		System.out.println(message);
	}
	public boolean hasPermission(String permission) {
		return true;
	}
}
