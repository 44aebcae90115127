// Stand-in Minecraft server: a player who has joined; everything it is sent is printed.
package standin;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

final class StandInPlayer extends StandInOfflinePlayer implements Player {
    StandInInventory open;

    StandInPlayer(StandInServer server, String name, UUID id) {
        super(server, name, id);
    }

    @Override
    public void sendMessage(String message) {
        if (isOnline()) {
            server.print("[" + getName() + "] " + message);
        }
    }

    @Override
    public boolean hasPermission(String name) {
        return server.hasPermission(getName(), name);
    }

    @Override
    public boolean performCommand(String command) {
        server.print(getName() + " issued server command: /" + command);
        return server.dispatch(this, command);
    }

    @Override
    public void kickPlayer(String message) {
        StandInPlayer current = server.getOnline(getUniqueId());
        if (current != null) {
            server.print(current.getName() + " was kicked: " + message);
            server.leave(current);
        }
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // Only this server's own inventories can be shown; any other Inventory fails this cast
        // with a ClassCastException.
        open = (StandInInventory) inventory;
        server.print(getName() + " opened \"" + inventory.getName() + "\"");
        for (int slot = 0; slot < open.getSize(); slot++) {
            ItemStack item = open.getItem(slot);
            if (item == null || item.getType() == Material.AIR) {
                continue;
            }
            StringBuilder line = new StringBuilder("  slot " + slot + ": " + item.getType());
            ItemMeta meta = item.hasItemMeta() ? item.getItemMeta() : null;
            if (meta != null && meta.hasDisplayName()) {
                line.append(" \"").append(meta.getDisplayName()).append('"');
            }
            if (meta != null && meta.hasLore()) {
                for (String lore : meta.getLore()) {
                    line.append(" lore \"").append(lore).append('"');
                }
            }
            server.print(line.toString());
        }
        // The returned view is empty and not tied to the inventory, unlike Bukkit, whose
        // openInventory returns the view that was opened.
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            open = null;
            server.print(getName() + " closed the inventory");
        }
    }
}
