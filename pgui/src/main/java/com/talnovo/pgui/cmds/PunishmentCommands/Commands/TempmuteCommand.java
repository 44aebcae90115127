/*
 * Handles the /tempmute command the same way /tempban is handled. A sender holding pgui.tempmute
 * with at least two arguments gets the name resolved to an OfflinePlayer and the duration parsed
 * into milliseconds and wrapped in a Time. These go into a TempMute that is queued along with the
 * shared store and history handler. All other cases end with a message to the sender.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Commands;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Message;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.PunishmentStore;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Time;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.TimeParser;
import com.talnovo.pgui.cmds.Punishments.TempMute;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TempmuteCommand implements CommandExecutor {
    private String prefix;
    private PunishmentStore punishmentStore;
    private FileHandler history;

    public TempmuteCommand(String prefix, PunishmentStore punishmentStore, FileHandler history){
        this.prefix = prefix;
        this.punishmentStore = punishmentStore;
        this.history = history;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender.hasPermission("pgui.tempmute")) {
            // Only the player and the duration are required, and the reason can be left out.
            if(args.length < 2) {
                sender.sendMessage(ChatColor.RED + " Incorrect usage! /tempmute <Player> <Duration> <Reason>");
                return true;
            }

            OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
            Time duration = new Time(TimeParser.toMillis(args[1]));
            // The raw args array is handed over whole, so the target name and the duration text
            // travel with the reason words.
            new TempMute(prefix, sender, player, duration, args, history, punishmentStore).queue();


        }else sender.sendMessage(Message.noPermission(prefix)); return true;
    }
}
