// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }

    public abstract HandlerList getHandlers();
}
