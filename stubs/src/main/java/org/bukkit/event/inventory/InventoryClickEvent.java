// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private final ItemStack currentItem;
    private boolean cancelled;

    // rawSlot: a slot of the inventory, from its size on the player's own, -999 outside
    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /**
     * The item given at construction; Bukkit reads the view's slot on each call.
     */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        // Plain flag; Bukkit maps it to a DENY or ALLOW result.
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
