/*
 * Extends Punishment with an expiration time; the other methods are redeclared unchanged, so
 * implementers supply the same five getters plus getExpirationTime().
 */
package com.talnovo.pgui.cmds.Punishments;

import com.talnovo.pgui.cmds.PunishmentCommands.Utils.Time;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface TemporaryPunishment extends Punishment
{

  @Override
  String getPunishmentId();

  @Override
  PunishmentType getPunishmentType();

  @Override
  CommandSender getPunisher();

  @Override
  OfflinePlayer getPunished();

  @Override
  String getReason();

  Time getExpirationTime();
}
