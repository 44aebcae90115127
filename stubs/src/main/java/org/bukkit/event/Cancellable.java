// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
