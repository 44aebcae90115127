// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment() {
    };
}
