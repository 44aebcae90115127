/*
 * Writes console lines made of Settings.PREFIX, a space and the message in its level's color:
 * green for SUCCESS, red for WARNING, gray for OUTLINE.
 */
package com.talnovo.pgui.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Logger {

    public enum LogLevel {
        SUCCESS(ChatColor.GREEN), WARNING(ChatColor.RED), OUTLINE(ChatColor.GRAY);

        private final ChatColor color;

        LogLevel(ChatColor color) {
            this.color = color;
        }
    }

    public static void log(LogLevel level, String message) {
        Bukkit.getConsoleSender().sendMessage(Settings.PREFIX + " " + level.color + message);
    }
}
