package com.talnovo.pgui.guis;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public abstract class GUI implements Listener {
    /**
     * Reassigned by every setup(), so it holds the menu built most recently, whoever it was for.
     */
    protected Inventory inv;
    // The menu of this kind that each player was last shown, by player name
    protected HashMap<String, Inventory> opened = new HashMap<>();

    /**
     * Builds inv for the named target. openInv calls it before showing the menu.
     */
    public abstract void setup(String punished);

    public abstract Inventory getInventory();

    public abstract String getName();

    public abstract void openInv(String type, String needstoBePunished, Player opener);

    // Called by InventoryClick for every click; each menu checks that the click is in its own inventory
    public abstract void handleClick(InventoryClickEvent event);
}
