// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
