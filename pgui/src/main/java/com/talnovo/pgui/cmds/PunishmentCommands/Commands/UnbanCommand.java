/*
 * Handles the unban command by checking the sender's permission and argument, resolving the named
 * player, and looking through that player's active punishments in the shared PunishmentStore. It
 * removes a permanent ban if one is active, otherwise a temporary ban, and passes the history
 * FileHandler into the store's removal call. Every outcome is reported to the sender as a chat
 * message.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Commands;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Message;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.PunishmentStore;
import com.talnovo.pgui.cmds.Punishments.Punishment;
import com.talnovo.pgui.cmds.Punishments.PunishmentType;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnbanCommand implements CommandExecutor {
    private String prefix;
    private PunishmentStore punishmentStore;
    private FileHandler history;

    public UnbanCommand(String prefix, PunishmentStore punishmentStore, FileHandler history){
        this.prefix = prefix;
        this.punishmentStore = punishmentStore;
        this.history = history;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("pgui.unban")) {

            if(args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Incorrect Usage! /unban <Player>");
                return true;
            }

            // The first argument is a player name; any extra arguments are ignored.
            OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
            List<Punishment> punishments = punishmentStore.getActivePunishments(player.getUniqueId());

            // BAN is checked before TEMPBAN, so if both are active only the BAN removal is
            // requested here, and a second unban is needed for the temporary one.
            if(punishments.stream().anyMatch(punishment -> punishment.getPunishmentType() == PunishmentType.BAN)) {
                punishmentStore.removePunishment(player.getUniqueId(), PunishmentType.BAN, history);
                sender.sendMessage(ChatColor.GREEN + " You unbanned " + ChatColor.GREEN + player.getName());
            }else if(punishments.stream().anyMatch(punishment -> punishment.getPunishmentType() == PunishmentType.TEMPBAN)) {
                punishmentStore.removePunishment(player.getUniqueId(), PunishmentType.TEMPBAN, history);
                sender.sendMessage(ChatColor.GREEN + " You unbanned " + ChatColor.GREEN + player.getName());
            }else {
                sender.sendMessage(ChatColor.DARK_RED + "Error! " + player.getName() + " is not banned!");

            }
        }else sender.sendMessage(Message.noPermission(prefix));
        // Returning true on every path means Bukkit never shows the plugin.yml usage text; the
        // messages above are the only feedback.
        return true;
    }
}
