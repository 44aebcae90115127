// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();

    // The title.
    String getName();

    InventoryType getType();

    void setItem(int index, ItemStack item);
}
