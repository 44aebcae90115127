/*
 * Represents one ban and carries it out: the constructor records who banned whom and derives a
 * reason from the command arguments, the getters expose that data through Punishment, and queue()
 * applies the ban. queue() first fires a PlayerPunishEvent so listeners can cancel it, then
 * announces the ban unless it is silent, kicks the player if online, and saves the punishment
 * last.
 */
package com.talnovo.pgui.cmds.Punishments;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.IDGenerator;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Message;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.PunishmentStore;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.SavePunishment;
import com.talnovo.pgui.cmds.PunishmentCommands.events.PlayerPunishEvent;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Ban implements Punishment
{

  /**
   * Assigned once per instance at construction, with this object passed to the generator.
   */
  private String id = IDGenerator.nextID(this);
  private String prefix, reason;
  private CommandSender punisher;
  private OfflinePlayer punished;
  private String[] args;
  private FileHandler handler;
  private PunishmentStore store;

  public Ban(String prefix, CommandSender punisher, OfflinePlayer punished, String[] args, FileHandler historyHandler,
      PunishmentStore store)
  {
    this.prefix =prefix;
    // Drops the first argument and joins the rest with spaces, so args {"target", "griefing",
    // "spawn"} give "griefing spawn" and a single argument gives an empty reason.
    this.reason = Arrays.stream(args).skip(1).collect(Collectors.joining(" ")).trim();
    this.punisher = punisher;
    this.punished = punished;
    this.args = args;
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
    return PunishmentType.BAN;
  }

  @Override
  public CommandSender getPunisher()
  {
    return punisher;
  }

  @Override
  public String getReason()
  {
    return reason;
  }

  @Override
  public OfflinePlayer getPunished()
  {
    return punished;
  }

  public final void queue()
  {
    PlayerPunishEvent event = new PlayerPunishEvent(this, punisher, punished);

    Bukkit.getPluginManager().callEvent(event);
    // A cancelled event stops every step below: no broadcast, no kick and no save.
    if (!event.isCancelled())
    {

      String message = Message.formReason(args);

      // a trailing "-s" makes the ban silent
      if (message.endsWith("-s"))
      {
        // Cuts the two flag characters so the kick screen does not show them, and the broadcast is
        // skipped.
        message = message.substring(0, message.length() - 2);
      } else {
        Bukkit.broadcastMessage(" " + ChatColor.GREEN + getPunisher().getName() + ChatColor.WHITE + " banned " + ChatColor.GREEN + getPunished().getName() + ChatColor.WHITE + " for " + ChatColor.translateAlternateColorCodes('&', message.isEmpty() ? "no reason" : message));
      }
      // The cast to Player is only reached for an online player.
      if (getPunished().isOnline())
      {
        ((Player) getPunished()).kickPlayer(" " + ChatColor.GREEN + getPunisher().getName() + ChatColor.WHITE + " banned you for " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', message.isEmpty() ? " no reason" : message));
      }

      // Runs after the broadcast and kick, and silent bans are saved too.
      SavePunishment.savePunishment(this, handler, store);
    }
  }
}
