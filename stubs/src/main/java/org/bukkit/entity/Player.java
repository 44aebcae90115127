// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    boolean performCommand(String command);

    void kickPlayer(String message);
}
