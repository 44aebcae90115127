/*
 * Handles the punish command: it checks, in order, that the sender is a player, holds pgui.punish
 * and gave a name, replying in red at the first failed check, and otherwise opens the punishment
 * GUI for that name. Every path returns true, so Bukkit never adds the usage text from plugin.yml.
 */
package com.talnovo.pgui.cmds;

import com.talnovo.pgui.PunishGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Punish implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED +  "You must be a player to execute this command!");
            return true;
        }
        Player opener = (Player) sender;

        if (!opener.hasPermission("pgui.punish")) {
            opener.sendMessage(ChatColor.RED + "Sorry but you do not have permission to do this command.");
            return true;
        }
        if (args.length == 0) {
            opener.sendMessage(ChatColor.RED + "Usage: /punish <player>");
            return true;
        }

        PunishGUI.getInstance().guimanager.openGUI(opener, args[0]);
        return true;
    }
}
