// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.event;

// The stand-in's plugin manager keeps the handlers itself.
public class HandlerList {
}
