/*
 * Builds and handles the ban-reason menu: a 54-slot chest titled with the ban type and target
 * name. It has red glass rows at the top and bottom, the target's head in slot 13 and seven reason
 * books in slots 28 to 34 read from config. openInv records the type, rebuilds the shared
 * inventory and remembers it per opener. handleClick matches the clicked window against that
 * record and passes reason-book clicks to the plugin's command executor.
 */
package com.talnovo.pgui.guis.guis;

import com.talnovo.pgui.PunishGUI;
import com.talnovo.pgui.guis.GUI;
import com.talnovo.pgui.utils.ItemBuilder;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class BansGUI extends GUI{
    /**
     * Maps a player name to the menu type; openInv stores each type under both the target's and
     * the opener's name, and setup reads it by the target's name.
     */
    public HashMap<String, String> type = new HashMap<>();
    @Override
    public void setup(String punished) {
            // For type "tempban" and target "Steve" the title becomes red "tempban Steve";
            // handleClick later strips the colour and splits on the space to get "tempban" back.
            inv = Bukkit.getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', "&c" + type.get(punished) + " " + punished));
            ItemStack glass = new ItemBuilder(Material.STAINED_GLASS_PANE).name("     ").addGlow().amount(1).build();

            // Data value 14 selects the pane variant, the same value used in KickGUI.
            glass.setDurability((short) 14);
            for (int i = 0; i < 9; i++) {
                inv.setItem(i, glass);
            }

            // For 54 slots this fills 45 to 53, the bottom row, matching the top row 0 to 8 above.
            for (int i = inv.getSize() - 9; i < getInventory().getSize(); i++) {
                inv.setItem(i, glass);
            }

            // The PLAYER ordinal is used as the item damage value to get a player head; slot 13 is
            // row 1, column 4, the centre of the second row.
            ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1 , (short) SkullType.PLAYER.ordinal());
            SkullMeta sm = (SkullMeta) skull.getItemMeta();
            sm.setOwner(punished);
            sm.setDisplayName(ChatColor.GREEN + punished);
            skull.setItemMeta(sm);
            inv.setItem(13, skull);

            addReasons(type.get(punished));
    }

        /**
         * Fills slots 28 to 34 with the config names reasons.<type>.0 to .6; only "tempban" also
         * reads reasons.tempban.duration.<i> into the lore, and every other type shows a permanent
         * duration.
         */
        public void addReasons(String reasonType) {
        if (reasonType.equalsIgnoreCase("tempban")) {
            int first = 28;
            for (int i = 0; i < 7; i++) {
                ItemStack reason =
                        new ItemBuilder(Material.ENCHANTED_BOOK)
                                .addGlow()
                                .lore(ChatColor.GRAY + PunishGUI.getInstance().getCFG().getString("reasons." + reasonType + ".duration." + i) + " Duration (Click to execute)")
                                .name(ChatColor.translateAlternateColorCodes('&', PunishGUI.getInstance().getCFG().getString("reasons." + reasonType + "." + i)))
                                .build();

                inv.setItem(first, reason);
                first++;
            }
        } else {
            int first = 28;
            for (int i = 0; i < 7; i++) {
                ItemStack reason =
                        new ItemBuilder(Material.ENCHANTED_BOOK)
                                .addGlow()
                                .lore(ChatColor.GRAY + "Permanent Duration (Click to execute)")
                                .name(ChatColor.translateAlternateColorCodes('&', PunishGUI.getInstance().getCFG().getString("reasons." + reasonType + "." + i)))
                                .build();

                inv.setItem(first, reason);
                first++;
            }
        }
        }

    @Override
    public Inventory getInventory() {
        return inv;
    }

    @Override
    public String getName() {
        return "BansGUI";
    }

    @Override
    public void openInv(String type, String needstoBePunished, Player opener) {
        // The inv field is rebuilt on every open and shared by all viewers, so the per-opener
        // opened map, not inv, is what handleClick checks against.
        if (this.type.containsKey(needstoBePunished)) {
            this.type.remove(needstoBePunished);
        }
        if (this.type.containsKey(opener.getName())) {
            this.type.remove(opener.getName());
        }
        // When opener and target have the same name, both puts land on one entry.
        this.type.put(needstoBePunished, type);
        this.type.put(opener.getName(), type);

        setup(needstoBePunished);
        opened.put(opener.getName(), inv);
        opener.openInventory(getInventory());





    }

    @Override
    public void handleClick(InventoryClickEvent event) {

        if (event.getInventory().getName() == null || event.getInventory().getType() == null) return;

        String guiName = ChatColor.stripColor(event.getInventory().getName()).toLowerCase();
        Inventory shown = opened.get(event.getWhoClicked().getName());
        if (shown == null) return;

        // Clicks in a window whose title differs from the one recorded for this player are ignored
        // and left uncancelled.
        if (!guiName.equalsIgnoreCase(ChatColor.stripColor(shown.getName().toLowerCase())))
            return;
            if (event.getCurrentItem() == null) return;
            // Border glass clicks are cancelled so the panes cannot be taken.
            if (event.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
                event.setCancelled(true);
                return;}
            // The first word of the title is the type; only tempban, ban and ipban reach handle,
            // and other titles pass through uncancelled.
            String menuType = ChatColor.stripColor(event.getInventory().getName().split(" ")[0]);
            if (menuType.equalsIgnoreCase("tempban")) {handle(event);}
            if (menuType.equalsIgnoreCase("ban")) {handle(event);}
            if (menuType.equalsIgnoreCase("ipban")) {handle(event);}

            }

            public void handle(InventoryClickEvent event) {

            // Cancelling first keeps every item in place, even when a check below returns early.
            event.setCancelled(true);
            // Raw slots at or past 54 belong to the player's own inventory below the menu.
            if (event.getRawSlot() >= event.getInventory().getSize()) return;
            if (!event.getCurrentItem().hasItemMeta()) return;
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Only the reason books carry both a name and lore; the head has a name but no lore,
            // so clicking it does nothing.
            if (!event.getCurrentItem().getItemMeta().hasLore()) return;

            Player player = (Player) event.getWhoClicked();

            // The coloured title and the reason's display name are passed unchanged; the executor
            // works out the action and target from them.
            PunishGUI.getInstance().executor.handleExecute(player, event.getInventory().getName(), event.getCurrentItem().getItemMeta().getDisplayName());

            player.closeInventory();
            }
}
