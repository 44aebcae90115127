// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.event;

// Handlers run in this order.
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
