/*
 * Handles the pupdate command for players holding pgui.update. It asks UpdateChecker for the
 * latest published version and, in the callback, tells the sender whether the running plugin's
 * description version matches it. Non-player senders are refused before any check runs.
 */
package com.talnovo.pgui.cmds;

import com.talnovo.pgui.PunishGUI;
import com.talnovo.pgui.UpdateChecker.Settings;
import com.talnovo.pgui.UpdateChecker.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pUpdate implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // This check comes first because the cast to Player below would fail for console or
        // command-block senders.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED +  "You must be a player to execute this command!");
            return true;
        }
        Player opener = (Player) sender;


        // The command only acts when its name is pupdate, ignoring case; any other command routed
        // here just returns true.
        if (cmd.getName().equalsIgnoreCase("pupdate")) {
            if (!sender.hasPermission("pgui.update")) {
                sender.sendMessage(ChatColor.RED + "You do not have the required amount of permissions to preform this command!");
                return true;
            }

            if (opener.hasPermission("pgui.update")) {

                new UpdateChecker(PunishGUI.getPlugin(), 58349).getLatestVersion(version -> {
                    // Compares the plugin description version with the fetched one, ignoring case.
                    // Any difference, older or newer, prints the outdated banner.
                    if (!PunishGUI.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
                        sender.sendMessage(ChatColor.GRAY + "****************************************************************");
                        sender.sendMessage(ChatColor.RED + "PunishGUI is outdated!");
                        sender.sendMessage(ChatColor.RED + "Newest version: " + version);
                        sender.sendMessage(ChatColor.RED + "Your version: " + ChatColor.BOLD + Settings.VERSION);
                        sender.sendMessage(ChatColor.GOLD + "Please Update Here: " + ChatColor.ITALIC + Settings.PLUGIN_URL);
                        sender.sendMessage(ChatColor.GRAY + "****************************************************************");
                    } else {
                        sender.sendMessage(ChatColor.GREEN  + "PunishGUI is up to date");
                    }
                });
            }}


        // Every path returns true, so Bukkit never prints the command's usage message.
        return true;

    }
}
