// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

// What plugin.yml says.
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> map = (Map<?, ?>) new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        // An empty file, or one missing name, version or main, ends in a NullPointerException
        // here, where Bukkit throws InvalidDescriptionException.
        name = Objects.requireNonNull(map.get("name"), "plugin.yml has no name").toString();
        version = Objects.requireNonNull(map.get("version"), "plugin.yml has no version").toString();
        main = Objects.requireNonNull(map.get("main"), "plugin.yml has no main").toString();
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> command : ((Map<?, ?>) map.get("commands")).entrySet()) {
                Object properties = command.getValue() instanceof Map ? command.getValue() : new LinkedHashMap<>();
                commands.put(command.getKey().toString(), (Map<String, Object>) properties);
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
