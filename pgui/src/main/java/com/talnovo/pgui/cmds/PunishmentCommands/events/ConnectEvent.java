/*
 * Refuses logins from players with an active ban or temporary ban by marking the login as
 * KICK_BANNED with a reason message, and drops temporary bans that have already run out. Active
 * punishments come from the shared store, and expired temporary bans are removed through the store
 * together with the history file. A permanent ban is checked first, so it decides the message when
 * both kinds exist.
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
import org.bukkit.event.player.PlayerLoginEvent;

public class ConnectEvent implements Listener {

    private String prefix;
    private PunishmentStore store;
    private FileHandler history;

    public ConnectEvent(String prefix, PunishmentStore store, FileHandler history) {
        this.prefix = prefix;
        this.store = store;
        this.history = history;
    }

    /**
     * Runs at HIGH priority, so its result overrides those set by listeners at lower priorities.
     */
    @EventHandler(priority = EventPriority.HIGH)
    private void onConnect(PlayerLoginEvent event) {

        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        // Players with nothing active, or with the exempt permission, log in untouched.
        if (store.getActivePunishments(uuid).isEmpty())
            return;

        if (player.hasPermission("punishments.ban.exempt"))
            return;

        List<Punishment> activePunishments = store.getActivePunishments(uuid);

        List<PunishmentType> playerPunishments = activePunishments
                .stream()
                .map(Punishment::getPunishmentType)
                .collect(Collectors.toList());

        if (hasMatch(playerPunishments, PunishmentType.BAN)) {

            Punishment ban = getPunishment(activePunishments, PunishmentType.BAN);

            if (ban == null) return;

            event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
            event.setKickMessage(Message.format(prefix,
                    ChatColor.WHITE + "You are currently banned for " + ChatColor.GREEN + Message.formatRegular(ban)));

        } else if (hasMatch(playerPunishments, PunishmentType.TEMPBAN)) {

            TemporaryPunishment tempban = (TemporaryPunishment) getPunishment(activePunishments, PunishmentType.TEMPBAN);

            if (tempban == null) {
                return;
            }

            // An expired temporary ban is removed, and the login is allowed to proceed.
            if (hasExpired(tempban.getExpirationTime())) {

                store.removePunishment(uuid, PunishmentType.TEMPBAN, history);

                return;

            }

            event.setResult(PlayerLoginEvent.Result.KICK_BANNED);
            event.setKickMessage(Message.formatTemp(prefix, tempban));

        }
    }

    /**
     * The check is inclusive: an expiry equal to the current millisecond counts as passed.
     */
    private boolean hasExpired(Time expiration) {
        return Time.now().getCurrentTime() >= expiration.getCurrentTime();
    }

    /**
     * Callers only reach this after hasMatch has found the type, so the filtered list has at least
     * one element, and get(0) returns the first match in list order.
     */
    private Punishment getPunishment(List<Punishment> active, PunishmentType type) {
        return active.stream().filter(punishment -> punishment.getPunishmentType() == type).collect(Collectors.toList()).get(0);
    }

    private boolean hasMatch(List<PunishmentType> list, PunishmentType type) {
        return list.stream().anyMatch(t -> t == type);
    }
}
