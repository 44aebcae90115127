/*
 * Describes one punishment action as a cancellable Bukkit event, holding the punishment, the
 * sender issuing it and the target player. Listeners read these through getters and may veto the
 * action through the cancelled flag.
 */
package com.talnovo.pgui.cmds.PunishmentCommands.events;

import com.talnovo.pgui.cmds.Punishments.Punishment;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerPunishEvent extends Event implements Cancellable {

    /**
     * One list shared by every instance: Bukkit registers listeners through the static
     * getHandlerList, and getHandlers returns the same list so each fired event reaches them.
     */
    private static HandlerList handlerList = new HandlerList();

    private Punishment punishment;
    private CommandSender punisher;
    private OfflinePlayer punished;

    /**
     * Defaults to false, so the event is uncancelled until a listener calls setCancelled(true).
     */
    private boolean cancelled;

    public PlayerPunishEvent(Punishment punishment, CommandSender punisher, OfflinePlayer punished) {

        this.punishment = punishment;
        this.punisher = punisher;
        this.punished = punished;

    }

    public static HandlerList getHandlerList() {
        return handlerList;
    }

    public String getEventName() {
        return "PlayerPunishEvent";
    }

    @Override
    public HandlerList getHandlers() {
        return handlerList;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Punishment getPunishment() {
        return punishment;
    }

    public CommandSender getPunisher() {
        return punisher;
    }

    public OfflinePlayer getPunished() {
        return punished;
    }
}
