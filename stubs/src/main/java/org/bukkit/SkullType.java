// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER, DRAGON
}
