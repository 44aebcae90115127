// Stand-in Minecraft server: a chest inventory with a title.
package standin;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

final class StandInInventory implements Inventory {
    private final String title;
    private final ItemStack[] items;

    StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return InventoryType.CHEST;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    ItemStack getItem(int index) {
        return items[index];
    }
}
