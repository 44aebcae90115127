/*
 * Kinds a punishment reports through getPunishmentType(); Ban reports BAN.
 */
package com.talnovo.pgui.cmds.Punishments;

public enum PunishmentType
{
  KICK,
  MUTE,
  BAN,
  TEMPMUTE,
  TEMPBAN;
}
