// Stands in for the Bukkit server API: a named player; an operator holds every permission, others none.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	String name;
	
	boolean operator;

	public Player(String name, boolean operator) {
		this.name = name;
		this.operator = operator;
	}
	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
	@Override
	public boolean hasPermission(String permission) {
		return operator;
	}
}
