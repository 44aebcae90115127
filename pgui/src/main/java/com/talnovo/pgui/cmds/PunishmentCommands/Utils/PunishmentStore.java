package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import com.talnovo.pgui.cmds.Punishments.Punishment;
import com.talnovo.pgui.cmds.Punishments.PunishmentType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;

/**
 * In-memory index of active punishments keyed by the punished player's UUID. It is filled from
 * history.yml at enable and kept in step with the file by SavePunishment and removePunishment.
 */
public class PunishmentStore {
    private Map<UUID, List<Punishment>> punishments = new HashMap<>();
    private List<Punishment> mPunishments = new ArrayList<>();
    private FileHandler history;
    private static final String PUNISHMENTSTRING = "Punishments.";

    public void addPunishment(UUID uuid, Punishment punishment) {
        if(punishments.get(uuid) == null)
        {
            // The first entry is stored as a fixed-size list. Later entries replace it with a
            // fresh copy, so stored lists are never added to in place, and callers must not add to
            // a list they get back.
            punishments.put(uuid, Arrays.asList(punishment));
        }else{
            List<Punishment> current = new ArrayList<>();
            current.addAll(punishments.get(uuid));
            current.add(punishment);
            punishments.put(uuid, current);
        }
    }

    /**
     * Marks every entry of this type as expired in the history file, then drops them from memory.
     * It returns early, leaving the in-memory entries in place, if history, its config or the
     * Punishments section is missing, or if a stored Time cannot be parsed.
     */
    public void removePunishment(UUID uuid, PunishmentType type, FileHandler history) {
        if(punishments.containsKey(uuid)) {
            try {
                if(history == null) return;
                if(history.getConfig() == null) return;
                if(history.getConfig().getConfigurationSection(PUNISHMENTSTRING) != null) {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    for (Punishment punishment : punishments.get(uuid).stream()
                            .filter(t -> t.getPunishmentType() == type)
                            .collect(Collectors.toList())) {
                        ConfigurationSection section = history.getConfig().getConfigurationSection(PUNISHMENTSTRING + punishment.getPunishmentId());
                        // Parsing reads only the leading date, so a Time that already ends in "
                        // (Expired)" is rewritten with a single marker, not two.
                        section.set("Time", format.format(format.parse(section.getString("Time"))) + " (Expired)");
                    }
                    history.save();
                }else{
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            punishments.put(uuid, punishments.get(uuid).stream().filter(t -> t.getPunishmentType() != type).collect(Collectors.toList()));
        }

    }

    /**
     * Returns the stored list itself. For an unknown UUID it returns a new empty list that is not
     * stored.
     */
    public List<Punishment> getActivePunishments(UUID uuid){ return punishments.getOrDefault(uuid, new ArrayList<>()); }


    /**
     * Load in the punishments from the file.
     * @param history File to load from.
     */

    public final void load(FileHandler history) {
        this.history = history;
        final ConfigurationSection punishmentSection = history.getConfig().getConfigurationSection("Punishments");
        if(punishmentSection == null) return;
        punishmentSection.getKeys(false).forEach(key -> {
            // Keys have the form "<type>-...". The text before the first dash, upper-cased, must
            // be a PunishmentType name, or valueOf throws IllegalArgumentException.
            PunishmentType type = PunishmentType.valueOf(key.split("-")[0].toUpperCase());
            final ConfigurationSection section = punishmentSection.getConfigurationSection(key);
            String reason = section.getString("Reason");
            String punisher = section.getString("Punisher");
            // SavePunishment stores Punished as "name (uuid)".
            final OfflinePlayer punished = Bukkit.getOfflinePlayer(StringHandler.getUUID(section.getString("Punished")));
            final String expiration = section.getString("Expiration");

            Punishment punishment;
            if(expiration == null) {
                // CONSOLE maps to the console sender. Any other punisher resolves only while that
                // player is online; otherwise it is null.
                punishment = PunishmentFormer.createPunishment(key, type, punisher.equals("CONSOLE") ?
                        Bukkit.getConsoleSender() : Bukkit.getPlayer(punisher),
                        punished, reason);
            }else{
                // Expiration is present only for temporary punishments and holds epoch
                // milliseconds.
                punishment =  PunishmentFormer.createPunishment(key, type, punisher.equals("CONSOLE") ?
                        Bukkit.getConsoleSender() : Bukkit.getPlayer(punisher),
                        punished, reason, new Time(Long.parseLong(expiration)));

            }

            mPunishments.add(punishment);

        });

        // The expiry check reads the file, so history must be set above before this runs.
        order();

    }

    /**
     * Groups the loaded punishments by player, keeping only those that have not expired.
     */

    private void order() {
        // Every punished player gets an entry, so a player whose punishments have all expired maps
        // to an empty list.
        final Set<UUID> activeUUIDs = new HashSet<>();

        mPunishments.stream()
                .map(Punishment::getPunished)
                .map(OfflinePlayer::getUniqueId)
                .forEach(activeUUIDs::add);

        activeUUIDs.forEach(uuid -> {
            final List<Punishment> holder = new ArrayList<>();

            final List<Punishment> allPunishments = mPunishments.stream()
                    .filter(
                            punishment -> punishment.getPunished().getUniqueId().equals(uuid))
                    .collect(Collectors.toList());

            allPunishments.stream().filter(this::hasNotExpired)
                    .forEach(holder::add);

            punishments.put(uuid, holder);


        });

    }

    /**
     * Checks if the punishment has not expired.
     * @param punishment the punishment to check
     * @return true if its not expired, false if it is.
     */
    private boolean hasNotExpired(Punishment punishment) {
        // Expiry here is only the " (Expired)" marker on Time. A temporary punishment past its
        // Expiration stays active until removePunishment marks it.
        return !history.getConfig().getString(PUNISHMENTSTRING + punishment.getPunishmentId() + ".Time").endsWith("(Expired)");
    }

}
