package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import com.talnovo.pgui.cmds.Punishments.Punishment;
import com.talnovo.pgui.cmds.Punishments.PunishmentType;
import com.talnovo.pgui.cmds.Punishments.TemporaryPunishment;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public final class PunishmentFormer {

    /**
     * Creates a regular punishment.
     * @param id punishment id
     * @param type punishment type
     * @param punisher sender who issued the punishment
     * @param punished Player Punished
     * @param reason reason for the punishment
     * @return a new punishment.
     */

    public static Punishment createPunishment(String id, PunishmentType type, CommandSender punisher, OfflinePlayer punished, String reason) {
        return new Punishment() {
            @Override
            public String getPunishmentId() {
                return id;
            }

            @Override
            public PunishmentType getPunishmentType() {
                return type;
            }

            @Override
            public CommandSender getPunisher() {
                return punisher;
            }

            @Override
            public OfflinePlayer getPunished() {
                return punished;
            }

            @Override
            public String getReason() {
                return reason;
            }
        };

    }



    /**
     * Creates a temporary punishment
     * @param id punishment id
     * @param type punishment type
     * @param punisher sender who issued the punishment
     * @param punished Player Punished
     * @param reason reason for the punishment
     * @param expiration expiration time.
     * @return a new punishment.
     */

    public static Punishment createPunishment(String id, PunishmentType type, CommandSender punisher, OfflinePlayer punished, String reason, Time expiration) {
        return new TemporaryPunishment() {
            @Override
            public String getPunishmentId() {
                return id;
            }

            @Override
            public PunishmentType getPunishmentType() {
                return type;
            }

            @Override
            public CommandSender getPunisher() {
                return punisher;
            }

            @Override
            public OfflinePlayer getPunished() {
                return punished;
            }

            @Override
            public String getReason() {
                return reason;
            }

            @Override
            public Time getExpirationTime() {
                return expiration;
            }
        };
    }

}
