/*
 * Holds the plugin's menus in registration order and opens each one by a fixed list index.
 * Registering a menu also registers it as a Bukkit event listener, so it receives inventory
 * events.
 */
package com.talnovo.pgui.guis;

import com.talnovo.pgui.PunishGUI;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class GUIManager {
    PunishGUI plugin;
    // Indexes follow the registration order in PunishGUI.registerGUIs()
    public ArrayList<GUI> guis = new ArrayList<>();

    public GUIManager(PunishGUI plugin) {
        this.plugin = plugin;
    }

    /**
     * Adds the menu at the next index and subscribes it to events under this plugin.
     */
    public void registerGUI(GUI gui) {
        guis.add(gui);
        this.plugin.getServer().getPluginManager().registerEvents(gui, plugin);
    }

    /**
     * The main menu receives an empty type string, because it does not use one.
     */
    public void openGUI(Player player, String punished) {

        GUI gui = this.guis.get(0);
        gui.openInv("", punished, player);

    }
    public void openBansGUI(Player opener, String punished, String type) {
        GUI gui = this.guis.get(1);
        gui.openInv(type, punished, opener);
    }

    public void openMuteGUI(Player opener, String punished, String type) {
        GUI gui = this.guis.get(2);
        gui.openInv(type, punished, opener);
    }
    /**
     * The kick menu is always opened with the type "kick".
     */
    public void openKickGUI(Player opener, String punished) {
        GUI gui = this.guis.get(3);
        gui.openInv("kick", punished, opener);
    }





}
