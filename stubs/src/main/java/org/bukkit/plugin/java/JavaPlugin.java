// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;

    // Host hook: called by the server right after the plugin's construction.
    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    // Works before init too, e.g. in field initialisers.
    public final Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }
}
