/*
 * Mutes a player until a fixed expiry. The expiry is computed in the constructor from the given
 * duration plus the current time, and the reason comes from the third argument onward. queue()
 * fires a PlayerPunishEvent and, if it is not cancelled, formats the time still left and
 * broadcasts unless the reason ends in the silent flag. It then messages an online target with the
 * reason and duration, and passes this punishment to SavePunishment together with the history
 * handler and store.
 */
package com.talnovo.pgui.cmds.Punishments;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.IDGenerator;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.PunishmentStore;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.SavePunishment;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Time;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.TimeParser;
import com.talnovo.pgui.cmds.PunishmentCommands.events.PlayerPunishEvent;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class TempMute implements TemporaryPunishment
{

  private String id = IDGenerator.nextID(this);
  private String prefix, reason;
  private CommandSender punisher;
  private OfflinePlayer punished;
  private Time expirationTime;
  private FileHandler handler;
  private PunishmentStore store;

  public TempMute(String prefix, CommandSender punisher, OfflinePlayer punished, Time duration, String[] args, FileHandler historyHandler,
      PunishmentStore store)
  {
    this.prefix =prefix;
    // For ["p", X, "caps", "-s"] the first two entries are dropped and the reason becomes "caps
    // -s"; the flag stays in what getReason() returns.
    this.reason = Arrays.stream(args).skip(2).collect(Collectors.joining(" ")).trim();
    this.punisher = punisher;
    this.punished = punished;
    // The expiry is an absolute point in time, so the duration shown later in queue() is whatever
    // is left of it at that moment.
    this.expirationTime = duration.add(Time.now());
    this.handler = historyHandler;
    this.store = store;
  }

  @Override
  public String getPunishmentId()
  {
    return id;
  }

  @Override
  public PunishmentType getPunishmentType()
  {
    return PunishmentType.TEMPMUTE;
  }

  @Override
  public CommandSender getPunisher()
  {
    return punisher;
  }

  @Override
  public OfflinePlayer getPunished()
  {
    return punished;
  }

  @Override
  public String getReason()
  {
    return reason;
  }

  @Override
  public Time getExpirationTime()
  {
    return expirationTime;
  }

  public void queue()
  {
    // The event is raised before any message or save, so a cancelling listener leaves no trace of
    // the mute.
    PlayerPunishEvent event = new PlayerPunishEvent(this, punisher, punished);

    Bukkit.getPluginManager().callEvent(event);
    if (!event.isCancelled())
    {

      String tempmuteReason = getReason();
      // Subtracts the current time from the expiry when queue() runs and lets TimeParser render
      // the difference.
      String duration = TimeParser.format(getExpirationTime().getCurrentTime() - Time.now().getCurrentTime());

      // a trailing "-s" makes the tempmute silent
      if (tempmuteReason.endsWith("-s"))
      {
        // Drops just the last two characters, so "caps -s" becomes "caps " with its trailing space
        // kept.
        tempmuteReason = tempmuteReason.substring(0, tempmuteReason.length() - 2);
      } else {
        Bukkit.broadcastMessage(" " + ChatColor.GREEN + getPunisher().getName() + ChatColor.WHITE + " tempmuted " + ChatColor.GREEN + getPunished().getName() + ChatColor.WHITE + " for " + ChatColor.translateAlternateColorCodes('&', tempmuteReason.isEmpty() ? "no reason" : tempmuteReason));
      }

      // The Player cast happens only when the target is online; offline targets receive no direct
      // message.
      if (getPunished().isOnline())
      {
        ((Player) getPunished()).sendMessage(" " + ChatColor.GREEN + getPunisher().getName() + ChatColor.WHITE + " tempmuted you for " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', (tempmuteReason.isEmpty() ? "no reason" : tempmuteReason) + ChatColor.WHITE + " for " + ChatColor.GREEN + duration));
      }

      // Saving happens only for uncancelled events and after the notifications.
      SavePunishment.savePunishment(this, handler, store);
    }
  }
}
