/*
 * Holds the version string and download page printed by the update command, plus a message prefix.
 */
package com.talnovo.pgui.UpdateChecker;

public class Settings {
    public static final String VERSION = "4.2.3";
    public static final String PLUGIN_URL = "https://www.spigotmc.org/resources/punishgui.58349";

    public static String PREFIX = "[PunishGUI]";
}
