/*
 * Provides a server-wide chat mute that is switched by a command. On enable, the class registers
 * itself as its own event listener and adds default message texts to the config. The single muted
 * flag is set or cleared by onCommand and read by playerChat, which cancels chat from players
 * without the bypass permission. All player-facing texts are read from the Messages keys of the
 * config when they are sent.
 */
package de.privevan.globalmute.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Shared mute state, written only by onCommand and read by playerChat; it is never saved, so
	 * it starts false on every enable.
	 */
	Boolean muted = false;
	
	String consoleprefix = null;

	@Override
	public void onEnable() {
		// Registering this instance is what lets playerChat receive chat events; without it the
		// flag would still toggle but never block a message.
		getServer().getPluginManager().registerEvents(this, this);
		
		loadConfiguration();
		
		getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "------------------------");// seperate line
		getServer().getConsoleSender().sendMessage(" ");// Add space between above and seperate
		getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "GlobalMute Loaded!");
		getServer().getConsoleSender().sendMessage(" ");// Add space between above and seperate
		getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "GlobalMute by ExampleDev#0000");
		getServer().getConsoleSender().sendMessage(" ");// Add space between above and seperate
		getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "------------------------");// seperate line
	}
	public void loadConfiguration() {
		final String noperms = "Messages.NoMutePerms";
		getConfig().addDefault(noperms, "[GlobalMute] You cannot global mute!");
		
		final String muted = "Messages.ChatMuted";
		getConfig().addDefault(muted, "[GlobalMute] Chat Muted!");

		final String unmuted = "Messages.ChatUnmuted";
		getConfig().addDefault(unmuted, "[GlobalMute] Chat Unmuted!");
		
		final String alreadymuted = "Messages.ChatAlreadyMuted";
		getConfig().addDefault(alreadymuted, "[GlobalMute] The chat is already muted!");
		
		final String notmuted = "Messages.ChatNotMuted";
		getConfig().addDefault(notmuted, "[GlobalMute] The chat was not muted!");
		
		final String NeedArg = "Messages.NeedArg";
		getConfig().addDefault(NeedArg, "[GlobalMute] This command requires an argument! Arguments: on / off");
		
		final String UnknownArg = "Messages.UnknownArg";
		getConfig().addDefault(UnknownArg, "[GlobalMute] Unknown Argument!");
		
		final String CantTalk = "Messages.CantTalk";
		getConfig().addDefault(CantTalk, "[GlobalMute] The global chat is muted!");
		
		
		// copyDefaults merges each default above into the loaded config only where that key is
		// missing, and saveConfig writes the result, so texts an admin has edited survive while
		// new keys appear in the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {

		// Matches the label that was typed rather than the command name, so only the label
		// globalmute (in any case) is handled; any other label falls through with no reply.
		if (alias.equalsIgnoreCase("globalmute")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("This command may not be sent from the console.");

			} else if (sender.hasPermission("globalmute.mute")) {
				// Only args[0] is examined and extra arguments are ignored, so /globalmute on now
				// still mutes.
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.NeedArg"));
				}
				else if (args[0].equalsIgnoreCase("on")){
					// Muting a chat that is already muted leaves the flag unchanged and only
					// reports it; the off branch mirrors this.
					if (muted) {
						sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.ChatAlreadyMuted"));
					}
					else {
						muted = true;
						sender.sendMessage(ChatColor.GREEN + getConfig().getString("Messages.ChatMuted"));
					}
				}
				else if (args[0].equalsIgnoreCase("off")) {
					if (!muted) {
						sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.ChatNotMuted"));
					}
					else {
						muted = false;
						sender.sendMessage(ChatColor.GREEN + getConfig().getString("Messages.ChatUnmuted"));
					}
				}
				else {
					sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.UnknownArg"));
				}
			} else {
				sender.sendMessage(ChatColor.RED + getConfig().getString("Messages.NoMutePerms"));

			}
		}
		// Returning true in every case stops Bukkit from showing the command's usage text.
		return true;
	}
	@EventHandler
	public void playerChat(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();
		// A message is blocked only if all three checks hold: with chat muted, a player without
		// globalmute.bypass who says hi has the event cancelled and gets the CantTalk text, while
		// a message starting with a slash passes through.
		if (muted && !e.getMessage().startsWith("/") && !player.hasPermission("globalmute.bypass")) {
			e.setCancelled(true);
			player.sendMessage(ChatColor.RED + getConfig().getString("Messages.CantTalk"));
		}
	}
}
