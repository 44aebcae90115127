// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {
    String getName();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
