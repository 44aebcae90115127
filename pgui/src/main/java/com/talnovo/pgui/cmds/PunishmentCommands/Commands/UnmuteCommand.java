/*
 * Handles the unmute command in the same way as the unban command: permission check, player lookup
 * by name, then removal of an active MUTE or, failing that, a TEMPMUTE through the shared
 * PunishmentStore, with the history FileHandler passed along. It also tells the unmuted player
 * when they are online. The sender always gets a chat reply.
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
import org.bukkit.entity.Player;

public class UnmuteCommand implements CommandExecutor {
    private String prefix;
    private PunishmentStore punishmentStore;
    private FileHandler history;

    public UnmuteCommand(String prefix, PunishmentStore punishmentStore, FileHandler history){
        this.prefix = prefix;
        this.punishmentStore = punishmentStore;
        this.history = history;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("pgui.unmute")) {
            // With no arguments there is no name to look up, so the method stops here with a usage
            // hint.
            if(args.length == 0) {
                sender.sendMessage(ChatColor.WHITE + "Incorrect Usage! /unmute <Player>");
                return true;
            }

            OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
            List<Punishment> punishments = punishmentStore.getActivePunishments(player.getUniqueId());

            // A permanent mute takes priority. When both mute types are active, only MUTE is
            // removed on this call.
            if(punishments.stream().anyMatch(punishment -> punishment.getPunishmentType() == PunishmentType.MUTE)) {
                punishmentStore.removePunishment(player.getUniqueId(), PunishmentType.MUTE, history);
                sender.sendMessage(ChatColor.WHITE + " You unmuted " + ChatColor.GREEN + player.getName());
                // The cast to Player relies on isOnline being true. An offline player gets no
                // notice, only the sender's confirmation.
                if(player.isOnline())((Player)player).sendMessage(Message.format(prefix, ChatColor.WHITE + "you have been unmuted."));
            }else if(punishments.stream().anyMatch(punishment -> punishment.getPunishmentType() == PunishmentType.TEMPMUTE)) {
                punishmentStore.removePunishment(player.getUniqueId(), PunishmentType.TEMPMUTE, history);
                sender.sendMessage(ChatColor.WHITE + " You unmuted " + ChatColor.GREEN + player.getName());
                if(player.isOnline())((Player)player).sendMessage(Message.format(prefix, ChatColor.WHITE + "You have been unmuted."));

            }else {
                // This branch is also reached for a name with no stored punishments at all,
                // including a name that never joined.
                sender.sendMessage(ChatColor.RED + "Error! " + player.getName() + " is not muted!");

            }

        }else sender.sendMessage(Message.noPermission(prefix));
        // Always true, so Bukkit's own usage message is never triggered.
        return true;
    }
}
