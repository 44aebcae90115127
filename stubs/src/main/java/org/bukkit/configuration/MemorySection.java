// Stand-in for the Bukkit API: only what PunishGUI and the stand-in server call.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Paths are dotted; sub-sections are nested MemorySections, handed out live.
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();

    protected MemorySection() {
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof MemorySection) {
                for (String key : ((MemorySection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + key);
                }
            }
        }
        return keys;
    }

    @Override
    public boolean contains(String path) {
        return find(path) != null;
    }

    // A value that is not a String gives its toString.
    @Override
    public String getString(String path) {
        Object value = find(path);
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt(String path) {
        Object value = find(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = find(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    // Makes the sections on the way; null removes.
    @Override
    public void set(String path, Object value) {
        // A path whose last part is empty ("" or "a.") is stored under the key "" here, while
        // Bukkit's set rejects it with IllegalArgumentException; an empty middle part ("a..b")
        // makes a section keyed "" here, while Bukkit treats it as the current section.
        String[] parts = path.split("\\.", -1);
        MemorySection section = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = section.map.get(parts[i]);
            if (!(next instanceof MemorySection)) {
                if (value == null) {
                    return;
                }
                next = new MemorySection();
                section.map.put(parts[i], next);
            }
            section = (MemorySection) next;
        }
        if (value == null) {
            section.map.remove(parts[parts.length - 1]);
        } else {
            section.map.put(parts[parts.length - 1], value);
        }
    }

    // An empty part ("Punishments.", "") names the section reached so far.
    private Object find(String path) {
        Object value = this;
        for (String part : path.split("\\.", -1)) {
            if (!(value instanceof MemorySection)) {
                return null;
            }
            if (!part.isEmpty()) {
                value = ((MemorySection) value).map.get(part);
            }
        }
        return value;
    }

    // For saving: the values as nested maps.
    protected Map<String, Object> toMap() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : value);
        }
        return result;
    }

    // For loading: nested maps become sections, keys become strings.
    protected void fromMap(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                MemorySection section = new MemorySection();
                section.fromMap((Map<?, ?>) value);
                value = section;
            }
            map.put(String.valueOf(entry.getKey()), value);
        }
    }
}
