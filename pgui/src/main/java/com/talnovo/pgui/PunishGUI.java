/*
 * Bukkit plugin entry point that wires the punishment system together at enable time and persists
 * ID counters at disable time. onEnable builds the config wrappers and GUI manager, loads the
 * history.yml file into one PunishmentStore, hands the config to Message and IDGenerator, then
 * starts an update check and registers GUIs, commands and listeners. Every punishment command and
 * both chat and connect listeners receive the same store and history objects, so they share one
 * in-memory record. Other classes reach the live plugin through the static getInstance() and
 * getPlugin() accessors.
 */
package com.talnovo.pgui;

import com.talnovo.pgui.UpdateChecker.Logger;
import com.talnovo.pgui.UpdateChecker.Settings;
import com.talnovo.pgui.UpdateChecker.UpdateChecker;
import com.talnovo.pgui.cmds.Punish;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.BanCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.KickCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.MuteCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.TempbanCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.TempmuteCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.UnbanCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Commands.UnmuteCommand;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.IDGenerator;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Message;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.PunishmentStore;
import com.talnovo.pgui.cmds.PunishmentCommands.events.ChatEvent;
import com.talnovo.pgui.cmds.PunishmentCommands.events.ConnectEvent;
import com.talnovo.pgui.cmds.Support;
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

import java.io.File;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class PunishGUI extends JavaPlugin {
    /**
     * Set at the start of onEnable and cleared at the end of onDisable, so getInstance() returns
     * null outside the enabled lifetime; the GUIs call getInstance().getCFG() and
     * getInstance().executor through it.
     */
    public static PunishGUI instance;

    public GUIManager guimanager;
    public GUICommandExecutor executor;
    public ConfigHandler confighandler;
    public ConfigManager config;

    /**
     * Assigned only near the end of onEnable, after the executor exists, and not reset in
     * onDisable.
     */
    public static PunishGUI plugin;

    ConsoleCommandSender console = this.getServer().getConsoleSender();

    @Override
    public void onEnable() {
        // Set before anything else is built, so getInstance() already returns this plugin while
        // the following objects are constructed.
        instance = this;
        this.config = new ConfigManager("config");
        this.guimanager = new GUIManager(this);
        this.confighandler = new ConfigHandler(this);
        // The history file is created before the store loads it, and the same two objects are
        // passed to each command and listener registered below.
        FileHandler history = new FileHandler(new File(getDataFolder(), "history.yml"));
        history.create();
        PunishmentStore store = new PunishmentStore();
        store.load(history);
        // Message and IDGenerator get the config before any command executor exists that could use
        // them.
        Message.setConfig(config.getConfig());
        IDGenerator.setupValues(config.getConfig());
        // This field is what BansGUI and KickGUI call handleExecute on when a reason book is
        // clicked.
        this.executor = new GUICommandExecutor(this);
        plugin = this;

        new UpdateChecker(this, 58349).getLatestVersion(version -> {
            // Compares the version from plugin.yml to the fetched one, ignoring case; any
            // mismatch, older or newer, prints the outdated banner.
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

        // GUIs are registered before the commands, and their order fixes the indexes GUIManager
        // opens by.
        registerGUIs();
        this.getCommand("punish").setExecutor(new Punish());
        this.getCommand("pupdate").setExecutor(new pUpdate());
        this.getCommand("support").setExecutor(new Support());
        this.getServer().getPluginManager().registerEvents(new InventoryClick(), this);

        this.getCommand("ban").setExecutor(new BanCommand(Settings.PREFIX, store, history));
        this.getCommand("tempban").setExecutor(new TempbanCommand(Settings.PREFIX, store, history));
        this.getCommand("mute").setExecutor(new MuteCommand(Settings.PREFIX, store, history));
        this.getCommand("tempmute").setExecutor(new TempmuteCommand(Settings.PREFIX, store, history));
        // Kick is the only punishment command built without the store; it receives only the
        // history.
        this.getCommand("kick").setExecutor(new KickCommand(Settings.PREFIX, history));
        this.getCommand("unban").setExecutor(new UnbanCommand(Settings.PREFIX, store, history));
        this.getCommand("unmute").setExecutor(new UnmuteCommand(Settings.PREFIX, store, history));
        this.getServer().getPluginManager().registerEvents(new ChatEvent(Settings.PREFIX, store, history), this);
        this.getServer().getPluginManager().registerEvents(new ConnectEvent(Settings.PREFIX, store, history), this);


    }



    @Override
    public void onDisable() {
        // The current counters are written under the Values.* keys and saved, so the ID sequence
        // continues across restarts.
        config.set("Values.Kick-ID", IDGenerator.getKick());
        config.set("Values.Mute-ID", IDGenerator.getMute());
        config.set("Values.Ban-ID", IDGenerator.getBan());
        config.set("Values.TempMute-ID", IDGenerator.getTempmute());
        config.set("Values.TempBan-ID", IDGenerator.getTempban());
        config.save();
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


    /**
     * Writes to standard output with a fixed prefix rather than through the plugin logger.
     */
    public void log(String log) {
        System.out.println("[PunishGUI] " + log);
    }

    /**
     * Order matters: GUIManager opens by list index, so main is 0, bans 1, mute 2 and kick 3.
     */
    public void registerGUIs() {
        this.guimanager.registerGUI(new MainGUI());
        this.guimanager.registerGUI(new BansGUI());
        this.guimanager.registerGUI(new MuteGUI());
        this.guimanager.registerGUI(new KickGUI());

    }
}
