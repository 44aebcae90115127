package com.talnovo.pgui;

import com.talnovo.pgui.UpdateChecker.Logger;
import com.talnovo.pgui.UpdateChecker.Settings;
import com.talnovo.pgui.UpdateChecker.UpdateChecker;
import com.talnovo.pgui.cmds.Punish;
import com.talnovo.pgui.cmds.pUpdate;
import com.talnovo.pgui.guis.GUIManager;
import com.talnovo.pgui.guis.guis.BansGUI;
import com.talnovo.pgui.guis.guis.KickGUI;
import com.talnovo.pgui.guis.guis.MainGUI;
import com.talnovo.pgui.guis.guis.MuteGUI;
import com.talnovo.pgui.listeners.InventoryClick;
import com.talnovo.pgui.utils.ConfigHandler;
import com.talnovo.pgui.utils.ConfigManager;
import com.talnovo.pgui.utils.GUICommandExecutor;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class PunishGUI extends JavaPlugin {
    public static PunishGUI instance;

    public GUIManager guimanager;
    public GUICommandExecutor executor;
    public ConfigHandler confighandler;
    public ConfigManager config;

    public static PunishGUI plugin;

    ConsoleCommandSender console = this.getServer().getConsoleSender();

    @Override
    public void onEnable() {
        instance = this;
        this.config = new ConfigManager("config");
        this.guimanager = new GUIManager(this);
        this.confighandler = new ConfigHandler(this);
        this.executor = new GUICommandExecutor(this);
        plugin = this;

        this.getServer().getConsoleSender();
        ConsoleCommandSender consoleSender = null;
        new UpdateChecker(this, 58349).getLatestVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                Logger.log(Logger.LogLevel.SUCCESS, "PunishGUI is up to date!");
            } else {
                Logger.log(Logger.LogLevel.OUTLINE, "*********************************************************************");
                Logger.log(Logger.LogLevel.WARNING, "PunishGUI is outdated!");
                Logger.log(Logger.LogLevel.WARNING, "Newest version: " + version);
                Logger.log(Logger.LogLevel.WARNING, "Your version: " + Settings.VERSION);
                Logger.log(Logger.LogLevel.WARNING, "Please Update Here: " + Settings.PLUGIN_URL);
                Logger.log(Logger.LogLevel.OUTLINE, "*********************************************************************");
            }
        });

        registerGUIs();
        this.getCommand("punish").setExecutor(new Punish());
        this.getCommand("pupdate").setExecutor(new pUpdate());
        this.getServer().getPluginManager().registerEvents(new InventoryClick(), this);


    }



    @Override
    public void onDisable() {
        instance = null;


    }
    public ConfigManager getCFG() {
        return config;
    }


    public static PunishGUI getInstance() {
        return instance;
    }


    public static PunishGUI getPlugin() {
        return plugin;
    }


    public void log(String log) {
        System.out.println("[PunishGUI] " + log);
    }

    public void registerGUIs() {
        this.guimanager.registerGUI(new MainGUI());
        this.guimanager.registerGUI(new BansGUI());
        this.guimanager.registerGUI(new MuteGUI());
        this.guimanager.registerGUI(new KickGUI());

    }
}
