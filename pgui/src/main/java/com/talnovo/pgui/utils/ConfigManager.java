/*
 * Each accessor passes a dotted path straight to the configuration from FileHandler's getConfig();
 * set changes only that configuration and saves nothing here.
 */
package com.talnovo.pgui.utils;

import com.talnovo.pgui.PunishGUI;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

// A yml file in the plugin's data folder, created with its folder when absent
public class ConfigManager extends FileHandler {

    public ConfigManager(String name) {
        super(new File(PunishGUI.getInstance().getDataFolder(), name + ".yml"));
        // super() must come first, so the File is built before this line; creating the folders
        // here puts them in place before create() runs.
        PunishGUI.getInstance().getDataFolder().mkdirs();
        create();
    }

    public boolean contains(String path) {
        return getConfig().contains(path);
    }

    public void set(String path, Object value) {
        getConfig().set(path, value);
    }

    public String getString(String path) {
        return getConfig().getString(path);
    }

    public ConfigurationSection getSection(String path) {
        return getConfig().getConfigurationSection(path);
    }
}
