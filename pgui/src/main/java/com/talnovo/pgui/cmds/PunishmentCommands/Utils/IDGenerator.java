/*
 * Keeps one static running counter per punishment type, loaded from the config's Values section.
 * It hands out IDs such as "ban-5" by combining the type name with the counter's value before
 * incrementing it. setupValues must run before nextID, or unboxing a null counter throws.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import com.talnovo.pgui.cmds.Punishments.Punishment;

import org.bukkit.configuration.file.FileConfiguration;

public final class IDGenerator {
    private static Integer kick;
    private static Integer mute;
    private static Integer ban;
    private static Integer tempmute;
    private static Integer tempban;

    /**
     * Reads the current ID counter for each punishment type from the config.
     *
     * @param config file configuration
     */

    public static final void setupValues(FileConfiguration config) {
        // Bukkit's getInt yields 0 for a missing path, so numbering then starts at 0.
        kick = config.getInt("Values.Kick-ID");
        mute = config.getInt("Values.Mute-ID");
        ban = config.getInt("Values.Ban-ID");
        tempmute = config.getInt("Values.TempMute-ID");
        tempban = config.getInt("Values.TempBan-ID");

    }

    /**
     * Returns the counter's old value and leaves it one higher. For example, if Ban-ID was 5, a
     * BAN gives "ban-5" and the ban counter becomes 6. The counters are shared statics with no
     * synchronization.
     */
    public static String nextID(Punishment punishment) {
        switch (punishment.getPunishmentType()) {
            case KICK:
                ++kick;
                return "kick-"+(kick - 1);
            case MUTE:
                ++mute;
                return "mute-"+(mute - 1);
            case BAN:
                ++ban;
                return "ban-"+(ban - 1);
            case TEMPMUTE:
                ++tempmute;
                return "tempmute-"+(tempmute - 1);
            case TEMPBAN:
                ++tempban;
                return "tempban-"+(tempban - 1);
            // Any type not listed above gets the literal "ERROR", and no counter changes.
            default:
                return "ERROR";

        }
    }

    /**
     * These getters return the current next-free values, which is one past the last ID issued for
     * each type.
     */
    public static Integer getKick() { return kick; }
    public static Integer getMute() { return mute; }
    public static Integer getBan() { return ban; }
    public static Integer getTempmute() { return tempmute; }
    public static Integer getTempban() { return tempban; }




}
