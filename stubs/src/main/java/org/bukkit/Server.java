// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    OfflinePlayer getOfflinePlayer(UUID id);

    int broadcastMessage(String message);

    ConsoleCommandSender getConsoleSender();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    PluginCommand getPluginCommand(String name);
}
