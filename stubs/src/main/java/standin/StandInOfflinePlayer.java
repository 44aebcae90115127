// Stand-in Minecraft server: a player known by name and UUID, online or not.
package standin;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

class StandInOfflinePlayer implements OfflinePlayer {
    final StandInServer server;
    private final String name;
    private final UUID id;

    StandInOfflinePlayer(StandInServer server, String name, UUID id) {
        this.server = server;
        this.name = name;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOnline() {
        return server.getOnline(id) != null;
    }

    @Override
    public boolean hasPlayedBefore() {
        // From an in-memory set, lost on exit; Bukkit reads saved player data.
        return server.hasPlayed(id);
    }
}
