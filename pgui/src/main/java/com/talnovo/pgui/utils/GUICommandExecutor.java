/*
 * Turns punishment GUI choices into commands that the clicking player runs. Command templates come
 * from the plugin config under "commands.<action>", with {player}, {reason} and {time} filled in
 * before Player.performCommand. handleExecute reads the action and target from the inventory
 * title. For tempmute and tempban it finds the reason's slot with getReasonNumber, then turns that
 * slot's duration entry into a time string with getFormat. removePunishment fills only {player},
 * for the three lifting actions.
 */
package com.talnovo.pgui.utils;

import com.talnovo.pgui.PunishGUI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class GUICommandExecutor {

    /**
     * Used for config lookups, though several methods read the same config through the static
     * PunishGUI.getInstance() instead.
     */
    PunishGUI plugin;

    public GUICommandExecutor(PunishGUI plugin) {
        this.plugin = plugin;
    }

    public void removePunishment(Player executor, String needsToBeRemoved, String type) {
        // Only unmute, unban and unbanip are recognised, and any other type runs nothing. The
        // target string is put in place of {player} as given.
        switch (type) {
            case "unmute":
                executor.performCommand(plugin.getCFG().getString("commands.unmute").replace("{player}", needsToBeRemoved));
                break;
            case "unban":
                executor.performCommand(plugin.getCFG().getString("commands.unban").replace("{player}", needsToBeRemoved));
                break;
            case "unbanip":
                executor.performCommand(plugin.getCFG().getString("commands.unbanip").replace("{player}", needsToBeRemoved));
                break;
        }

    }

    /**
     * Finds which of the slots 0 to 6 under "reasons.<type>" holds the given reason. The type key
     * matches ignoring case, and colour codes are stripped on both sides, so a coloured item name
     * still matches its config entry. Returns the first matching slot, or 0 when nothing matches,
     * so an unknown reason takes slot 0's duration.
     */
    public int getReasonNumber(String type, String reason) {
        for (String s : PunishGUI.getInstance().getCFG().getSection("reasons").getKeys(false)) {
            if (!s.equalsIgnoreCase(type)) continue;
            for (int i = 0; i < 7; i ++) {
                String col = ChatColor.translateAlternateColorCodes('&', plugin.getCFG().getString("reasons." + s + "." + i));
                String clean = ChatColor.stripColor(col);
                if (clean.equalsIgnoreCase(ChatColor.stripColor(reason))) {
                    return i;
                }
            }
        }

        return 0;
    }

    public void handleExecute(Player executor, String inventoryName, String reason) {
        // After colour stripping, the title must read "<action> <player> ...". For example,
        // "Tempban Steve" gives action tempban and target Steve, while a one-word title has no
        // index 1 and throws.
        String[] name = ChatColor.stripColor(inventoryName).split(" ");
        String executionType = name[0].toLowerCase();
        String playername = name[1];
        if (executionType.equalsIgnoreCase("tempmute")) {
            // The duration comes from "reasons.tempmute.duration.<n>", where n is the reason's
            // slot, so the reason list and the duration list must share indices.
            String tempmute = PunishGUI.getInstance().getCFG().getString("commands." + executionType.toLowerCase()).replace("{player}", playername)
                    .replace("{reason}", ChatColor.translateAlternateColorCodes('&', reason)).replace("{time}", getFormat(PunishGUI.getInstance().getCFG().getString("reasons." + executionType + ".duration." + getReasonNumber(executionType, reason))));
            executor.performCommand(tempmute);
        } else if (executionType.equalsIgnoreCase("tempban")) {
            String tempban = PunishGUI.getInstance().getCFG().getString("commands." + executionType.toLowerCase()).replace("{player}", playername)
                    .replace("{reason}", ChatColor.translateAlternateColorCodes('&', reason)).replace("{time}", getFormat(PunishGUI.getInstance().getCFG().getString("reasons." + executionType + ".duration." + getReasonNumber(executionType, reason))));
            executor.performCommand(tempban);
        } else {
            // Other actions get no {time}, so any such placeholder in their template stays as
            // written.
            String command = PunishGUI.getInstance().getCFG().getString("commands." + executionType.toLowerCase()).replace("{player}", playername)
                    .replace("{reason}", ChatColor.translateAlternateColorCodes('&', reason));
            executor.performCommand(command);
        }

    }

    /**
     * Accepts only what Integer.parseInt accepts, so a value outside int range or one with a
     * decimal point counts as not a number.
     */
    public boolean isNumber(String arg) {
        try {
            Integer.parseInt(arg);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Expects "<count> <unit>". For example, "3 days" puts 3 into {time} and maps "days" to d in
     * the time-format template. A non-numeric first word returns the literal "1d" without using
     * the template, and a count with no unit word fails on index 1.
     */
    public String getFormat(String s) {
        if (!isNumber(s.split(" ")[0])) {
            return "1d";
        }
        int i = Integer.parseInt(s.split(" ")[0]);
        String type = s.split(" ")[1].toLowerCase();

        if (type.equalsIgnoreCase("seconds")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "s");
        if (type.equalsIgnoreCase("second")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "s");
        if (type.equalsIgnoreCase("minutes")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "m");
        if (type.equalsIgnoreCase("min")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "m");
        if (type.equalsIgnoreCase("hours")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "h");
        if (type.equalsIgnoreCase("hour")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "h");
        if (type.equalsIgnoreCase("days")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "d");
        if (type.equalsIgnoreCase("day")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "d");
        if (type.equalsIgnoreCase("week")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "w");
        if (type.equalsIgnoreCase("weeks")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "w");
        // Months use upper-case M so they stay distinct from minutes (m).
        if (type.equalsIgnoreCase("month")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "M");
        if (type.equalsIgnoreCase("months")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "M");
        if (type.equalsIgnoreCase("year")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "y");
        if (type.equalsIgnoreCase("years")) return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", String.valueOf(i)).replace("{day}", "y");


            // Unrecognised units fall back to one day through the template.
            return PunishGUI.getInstance().getCFG().getString("time-format").replace("{time}", "1").replace("{day}", "d");
    }

}
