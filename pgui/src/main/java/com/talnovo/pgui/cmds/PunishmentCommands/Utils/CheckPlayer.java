package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import org.bukkit.OfflinePlayer;

public class CheckPlayer {
    private OfflinePlayer player;


    public CheckPlayer(OfflinePlayer player) {
        this.player = player;
    }

    /**
     * Determines if the specified OfflinePlayer is null.
     */
    public boolean isNull() {
        if(player == null) {
            return true;
        }else{ return false; }
    }

    /**
     * Determines if the specified OfflinePlayer is online.
     */
    public boolean isOnline() {
        if(player.isOnline()) {
            return true;
        }else{ return false; }
    }

    /**
     * Determines if the specified OfflinePlayer has played before.
     */
    public boolean hasPlayedBefore() {
        if(player.hasPlayedBefore()) {
            return true;
        }else{ return false; }
    }

    /**
     * Does a full check for the player.
     * @return true if the player is null, offline or has never played before.
     */
    public boolean fullCheck(){
        if(player == null || !player.isOnline() || !player.hasPlayedBefore()) {
            return true;
        }else {
            return false;
        }
    }

}
