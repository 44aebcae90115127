/*
 * Runs the kick command. A sender with pgui.kick who names an online player gets a Kick, built
 * from the shared prefix and history file, and it is queued; a missing permission, a missing name
 * or an offline target each get a message instead.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Commands;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.CheckPlayer;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Message;
import com.talnovo.pgui.cmds.Punishments.Kick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {
    private String prefix;
    private FileHandler history;

    public KickCommand(String prefix, FileHandler history){
        this.prefix = prefix;
        this.history = history;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender.hasPermission("pgui.kick")) {
            if(args.length < 1) {
                sender.sendMessage(ChatColor.RED + " Incorrect usage! /kick <Player> <Reason>");
                return true;
            }

            // Bukkit.getPlayer looks only at online players and gives null when none matches.
            Player player = Bukkit.getPlayer(args[0]);
            if(new CheckPlayer(player).isNull()) {
                sender.sendMessage(ChatColor.RED + " " + args[0] + " is not online!");
                return true;
            }
            // The full args array, target name included, is handed on together with the sender.
            new Kick(prefix, sender, player, args, history).queue();

        }else sender.sendMessage(Message.noPermission(prefix));
        // Every path returns true, so Bukkit never prints the usage text.
        return true;

    }

}
