// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit;

public enum Material {
    AIR, STAINED_GLASS_PANE, SKULL_ITEM, ENCHANTED_BOOK, ANVIL, PAPER, DIAMOND_AXE, FEATHER
}
