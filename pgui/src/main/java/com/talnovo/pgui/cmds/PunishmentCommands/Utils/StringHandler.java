package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import java.util.UUID;

public final class StringHandler {

	// Expects the stored "Name (uuid)" form and extracts the uuid part
	public static UUID getUUID(String playerUUID) {
	    return UUID.fromString(playerUUID.split(" ")[1].replaceAll("[(]", "").replaceAll("[)]", ""));
    }
}
