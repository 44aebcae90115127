/*
 * Builds the chat strings shown to staff and to punished players. Reason text loses a trailing -s
 * marker and falls back to "no reason" when empty. Temporary punishments also get a remaining-time
 * sentence. The no-permission text comes from a static config that setConfig has to supply before
 * noPermission is first called.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import com.talnovo.pgui.cmds.Punishments.Punishment;
import com.talnovo.pgui.cmds.Punishments.PunishmentType;
import com.talnovo.pgui.cmds.Punishments.TemporaryPunishment;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public final class Message {
    /**
     * This field is shared by all static callers and is read only by noPermission.
     */
    private static FileConfiguration config;

    public static final void setConfig(FileConfiguration config) {
        Message.config = config;
    }

    public static String format(String prefix, String message) {
        return prefix + " " + message;
    }

    public static String formatRegular(Punishment p) {
        // Emptiness is tested on the raw reason before a trailing -s is removed and spaces are
        // trimmed, so "spam -s" becomes "spam".
        return p.getReason().isEmpty() ? "no reason" : p.getReason().replaceAll("-s$", "").trim();
    }

    public static String formatTemp(String prefix, TemporaryPunishment temp) {
        String reason = temp.getReason();
        if(reason.endsWith("-s")) {
            reason = reason.replaceAll("-s$", "");
        }
        PunishmentType type = temp.getPunishmentType();
        String typed = type.toString().toLowerCase();
        // Turns the lowercase enum name into past tense: tempmute gains d to give tempmuted, and
        // tempban gains ned to give tempbanned. Other types keep the bare name.
        if(typed.equals("tempmute")) {
            typed += 'd';
        }
        if(typed.equals("tempban")) {
            typed += "ned";
        }

        // The remaining time is the expiration Time minus Time.now(), both read through
        // getCurrentTime, and TimeParser.format renders that difference. The second sentence uses
        // the unmodified lowercase type name.
        return ChatColor.WHITE + "You are currently " + typed + " for " + ChatColor.GREEN +
                (reason.isEmpty() ? "no reason" : reason.trim()) + ". " + ChatColor.WHITE + "Your " + type.toString().toLowerCase() + " will expire in " + ChatColor.GREEN
                + TimeParser.format((temp.getExpirationTime().getCurrentTime() - Time.now().getCurrentTime()));

    }


    /**
     * Drops the first element and joins the rest with single spaces, so {"name", "too", "fast"}
     * yields "too fast".
     */
    public static String formReason(String[] args) {
        return  Arrays
                .stream(args)
                .skip(1)
                .collect(Collectors.joining(" "))
                .trim();
    }

    public static String noPermission(String prefix) {
        String noPermission = ChatColor.translateAlternateColorCodes('&', config.getString("Options.No-Permission"));

        // Ampersand colour codes in Options.No-Permission are translated first, and an empty
        // configured value falls back to the built-in sentence.
        return prefix + ChatColor.WHITE + " " + (noPermission.equals("") ? "You do not have permission for this command!" :  noPermission);
    }

    public static String exempt(String prefix, PunishmentType type) {
        String temp = " ";
        // Each case builds the same red sentence after the prefix and differs only in the verb
        // picked from the punishment type.
        switch(type) {
            case KICK:
                temp = "kicked";
                return prefix + ChatColor.RED + " That user cannot be " + temp;
            case MUTE:
                temp = "muted";
                return prefix + ChatColor.RED + " That user cannot be " + temp;
            case BAN:
                temp = "banned";
                return prefix + ChatColor.RED + " That user cannot be " + temp;
            case TEMPMUTE:
                temp = "tempmuted";
                return prefix + ChatColor.RED + " That user cannot be " + temp;
            case TEMPBAN:
                temp = "tempbanned";
                return prefix + ChatColor.RED + " That user cannot be " + temp;
            default:
                temp = " punished";
                return prefix + ChatColor.RED + " That user cannot be " + temp;

        }
    }
}
