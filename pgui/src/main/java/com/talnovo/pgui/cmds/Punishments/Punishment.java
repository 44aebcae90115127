/*
 * Common read-only view of a punishment: its id, its type, who issued it, who received it and the
 * reason.
 */
package com.talnovo.pgui.cmds.Punishments;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Punishment
{

  String getPunishmentId();

  PunishmentType getPunishmentType();

  CommandSender getPunisher();

  OfflinePlayer getPunished();

  String getReason();

}
