// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasLore();

    List<String> getLore();

    void setLore(List<String> lore);

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    void addItemFlags(ItemFlag... itemFlags);
}
