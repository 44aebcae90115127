/*
 * Hands every inventory click event to each GUI in the manager's guis list, one after another,
 * whichever inventory was clicked.
 */
package com.talnovo.pgui.listeners;

import com.talnovo.pgui.PunishGUI;
import com.talnovo.pgui.guis.GUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        for (GUI gui : PunishGUI.getInstance().guimanager.guis) {
            gui.handleClick(event);
        }
    }
}
