/*
 * Handles the support command by rejecting non-player senders, then sending the support link only
 * to holders of pgui.admin and a no-permission message to everyone else. It returns true on every
 * path, so Bukkit never prints the command's usage text.
 */
package com.talnovo.pgui.cmds;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Support implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED +  "You must be a player to execute this command!");
            return true;
        }


        // If this executor is bound to any other command name, it returns without sending a
        // message.
        if (!cmd.getName().equalsIgnoreCase("support")) {
            return true;
        }

        // Only the pgui.admin permission unlocks the support link.
        if (sender.hasPermission("pgui.admin")) {
            sender.sendMessage(ChatColor.RED + "You can get support for PunishGUI here " + ChatColor.DARK_GRAY + "- " + ChatColor.RED + "https://chat.example/invite/support");
            return true;
        } else if (!sender.hasPermission("pgui.admin")) {
            sender.sendMessage(ChatColor.RED + "Sorry but you do not have permission to do this command.");
            return true;
        }
        return true;

    }
}
