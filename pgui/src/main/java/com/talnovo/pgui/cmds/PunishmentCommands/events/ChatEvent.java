/*
 * Blocks chat from players who have an active mute or temporary mute, tells them why, and clears
 * temporary mutes whose expiry has passed. The store supplies the player's active punishments, and
 * the history file is handed to the store when an expired mute is removed. A permanent mute is
 * checked before a temporary one, so when both exist only the permanent message is shown.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.events;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Message;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.PunishmentStore;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Time;
import com.talnovo.pgui.cmds.Punishments.Punishment;
import com.talnovo.pgui.cmds.Punishments.PunishmentType;
import com.talnovo.pgui.cmds.Punishments.TemporaryPunishment;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

    private String prefix;
    private PunishmentStore store;
    private FileHandler history;

    public ChatEvent(String prefix, PunishmentStore store, FileHandler history) {
        this.prefix = prefix;
        this.store = store;
        this.history = history;
    }

    /**
     * Runs first among listeners at LOWEST priority, so later ones see the cancellation. Chat that
     * is already cancelled is skipped.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    private void onChat(AsyncPlayerChatEvent event) {

        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // Players with nothing active, and those who hold the exempt permission, leave the event
        // untouched.
        if (store.getActivePunishments(uuid).isEmpty())
            return;

        if (player.hasPermission("punishments.mute.exempt"))
            return;

        List<Punishment> activePunishments = store.getActivePunishments(uuid);

        List<PunishmentType> playerPunishments = activePunishments
                .stream()
                .map(Punishment::getPunishmentType)
                .collect(Collectors.toList());

        if (hasMatch(playerPunishments, PunishmentType.MUTE)) {

            Punishment mute = getPunishment(activePunishments, PunishmentType.MUTE);

            if (mute == null)
                return;

            String reason = Message.formatRegular(mute);
            player.sendMessage(Message.format(prefix,
                    ChatColor.WHITE + "You are currently muted for "
                            + ChatColor.GREEN + (reason.isEmpty() ? "no reason" : reason)));

            event.setCancelled(true);

        } else if (hasMatch(playerPunishments, PunishmentType.TEMPMUTE)) {

            TemporaryPunishment tempmute = (TemporaryPunishment) getPunishment(activePunishments, PunishmentType.TEMPMUTE);

            if (tempmute == null)
                return;

            // An expired temporary mute is removed from the store, and this message goes through
            // instead of being cancelled.
            if (hasExpired(tempmute.getExpirationTime())) {

                store.removePunishment(uuid, PunishmentType.TEMPMUTE, history);

                return;

            }

            player.sendMessage(Message.formatTemp(prefix, tempmute));

            event.setCancelled(true);

        }
    }

    /**
     * The check is inclusive: an expiry equal to the current millisecond counts as expired.
     */
    private boolean hasExpired(Time expiration) {
        return Time.now().getCurrentTime() >= expiration.getCurrentTime();
    }

    /**
     * Returns the first punishment of the given type in the store's list order, or null when none
     * matches.
     */
    private Punishment getPunishment(List<Punishment> active, PunishmentType type) {

        if (hasMatch(active.stream().map(Punishment::getPunishmentType).collect(Collectors.toList()), type))
            return active.stream().filter(punishment -> punishment.getPunishmentType() == type).collect(Collectors.toList()).get(0);

        return null;
    }

    private boolean hasMatch(List<PunishmentType> list, PunishmentType type) {
        return list.stream().anyMatch(t -> t == type);
    }
}
