// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.inventory;

public abstract class InventoryView {
}
