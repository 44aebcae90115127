// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    String getString(String path);

    int getInt(String path);

    ConfigurationSection getConfigurationSection(String path);

    void set(String path, Object value);
}
