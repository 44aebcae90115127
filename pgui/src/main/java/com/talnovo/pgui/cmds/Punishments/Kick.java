/*
 * Kicks an online player and records the kick in a history file. The constructor captures the
 * reason text and the target. queue() then fires a PlayerPunishEvent, and the kick goes ahead only
 * if no listener cancels it. An uncancelled kick optionally broadcasts, disconnects the player,
 * then writes four history entries under Punishments.<id> and saves them through the FileHandler.
 */
package com.talnovo.pgui.cmds.Punishments;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.FileHandler;
import com.talnovo.pgui.cmds.PunishmentCommands.Utils.IDGenerator;
import com.talnovo.pgui.cmds.PunishmentCommands.events.PlayerPunishEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Kick implements Punishment
{

  private static final String PUNISHMENTS = "Punishments.";
  /**
   * The ID is drawn once per instance, before the constructor body runs, and keys this kick's
   * history entries.
   */
  private String id = IDGenerator.nextID(this), prefix;
  private CommandSender punisher;
  private Player punished;
  private String[] args;
  private FileHandler handler;
  private String reason;

  public Kick(String prefix, CommandSender punisher, Player punished, String[] args, FileHandler historyHandler)
  {
    this.prefix = prefix;
    // Joins every argument after the first with spaces, so for args ["p", "spamming", "-s"] the
    // reason is "spamming -s"; the silent flag is not removed here, only inside queue().
    this.reason = Arrays.stream(args).skip(1).collect(Collectors.joining(" ")).trim();
    this.punisher = punisher;
    this.punished = punished;
    this.args = args;
    this.handler = historyHandler;
  }

  @Override
  public String getPunishmentId()
  {
    return id;
  }

  @Override
  public PunishmentType getPunishmentType()
  {
    return PunishmentType.KICK;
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

  public void queue()
  {
    // The event is fired before any visible effect, so a cancelling listener stops the broadcast,
    // the kick and the history write together.
    PlayerPunishEvent event = new PlayerPunishEvent(this, punisher, punished);

    Bukkit.getPluginManager().callEvent(event);
    if (!event.isCancelled()) {

      StringBuilder message = new StringBuilder();

      // Rebuilds the text from args[1] onward; each word is followed by a space, so the untrimmed
      // builder ends in one.
      for (int i = 1; i < args.length; i++)
      {
        message.append(args[i] + " ");
      }

      String sMessage = message.toString().trim();

      // a trailing "-s" makes the kick silent
      if (sMessage.endsWith("-s"))
      {
        // The silent case replaces the builder with the trimmed text minus the flag, so "spamming
        // -s" becomes "spamming" and no broadcast is sent.
        message = new StringBuilder(sMessage.substring(0, sMessage.length() - 2).trim());
      } else {
        Bukkit.broadcastMessage(" " + ChatColor.GREEN + punisher.getName() + ChatColor.WHITE + " kicked " + ChatColor.GREEN + punished.getName() + ChatColor.WHITE + " for " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', sMessage.isEmpty() ? " no reason" : sMessage));
      }
      // In the non-silent case the builder still holds the untrimmed text from the loop.
      punished.kickPlayer(ChatColor.translateAlternateColorCodes('&', message.toString()));

      handler.getConfig().set(PUNISHMENTS + id + ".Punisher", getPunisher().getName());
      handler.getConfig().set(PUNISHMENTS + id + ".Punished", getPunished().getName() + " (" + getPunished().getUniqueId() + ")");
      // The stored reason already has the silent flag removed, unlike the value getReason()
      // returns.
      handler.getConfig().set(PUNISHMENTS + id + ".Reason", ChatColor.stripColor(message.toString().trim()));
      // Time records when queue() ran, day first, in the server's default time zone.
      handler.getConfig().set(PUNISHMENTS + id + ".Time", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
      handler.save();
    }
  }
}
