/*
 * Saves one punishment as a group of config keys under "Punishments.<id>.", adds it to the
 * in-memory store under the punished player's UUID, and then writes the file. The punished entry
 * is stored as "Name (uuid)", which is the form StringHandler.getUUID parses back.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import com.talnovo.pgui.cmds.Punishments.Punishment;
import com.talnovo.pgui.cmds.Punishments.TemporaryPunishment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;

public class SavePunishment {

    private static final String PUNISHMENTS = "Punishments.";

    public static final void savePunishment(Punishment punishment, FileHandler saveHandler, PunishmentStore store) {

        String id = punishment.getPunishmentId();
        String reason = punishment.getReason();

        // A trailing "-s" is cut from the reason before saving. Only the end of the string is
        // matched, so "-s" anywhere else stays.
        if (reason.endsWith("-s"))
            reason = reason.replaceAll("-s$", "");

        saveHandler.getConfig().set(PUNISHMENTS + id + ".Punisher", punishment.getPunisher().getName());

        saveHandler.getConfig().set(PUNISHMENTS + id + ".Punished",
                punishment.getPunished().getName() + " (" + punishment.getPunished().getUniqueId() + ")");

        saveHandler.getConfig().set(PUNISHMENTS + id + ".Reason",
                ChatColor.stripColor(reason.trim()));

        // Records the moment of this call, not the punishment's own time, as day-month-year text.
        saveHandler.getConfig().set(PUNISHMENTS + id + ".Time",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));

        // Only temporary punishments get an Expiration key, which holds the raw millisecond value
        // of their expiry Time.
        if (punishment instanceof TemporaryPunishment)
            saveHandler.getConfig().set(PUNISHMENTS + id + ".Expiration",
                    ((TemporaryPunishment) punishment).getExpirationTime().getCurrentTime());

        store.addPunishment(punishment.getPunished().getUniqueId(), punishment);
        saveHandler.save();

    }

}
