// Stand-in for the Bukkit API: a section of configuration values addressed by dotted paths, in insertion order.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();

    protected ConfigurationSection() {
    }

    public Object get(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0)
            return map.get(path);
        Object parent = get(path.substring(0, dot));
        return parent instanceof ConfigurationSection ? ((ConfigurationSection) parent).map.get(path.substring(dot + 1)) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        // Every element goes through String.valueOf, so null or nested entries become text; Bukkit
        // keeps only strings and primitive wrappers.
        if (value instanceof List)
            for (Object o : (List<?>) value)
                list.add(String.valueOf(o));
        return list;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public boolean contains(String path) {
        return isSet(path);
    }

    /** Creates the sections on the way; a Map value becomes a section; null removes. */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            Object child = map.get(path.substring(0, dot));
            if (!(child instanceof ConfigurationSection)) {
                if (value == null)
                    return;
                map.put(path.substring(0, dot), child = new ConfigurationSection());
            }
            ((ConfigurationSection) child).set(path.substring(dot + 1), value);
        } else if (value == null)
            map.remove(path);
        else if (value instanceof Map) {
            ConfigurationSection section = new ConfigurationSection();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                section.set(String.valueOf(e.getKey()), e.getValue());
            map.put(path, section);
        } else
            map.put(path, value);
    }

    /** The top-level keys only (the plugin never asks for deep ones). */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(map.keySet());
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The values as plain nested maps, for saving. */
    protected Map<String, Object> toMap() {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet())
            copy.put(e.getKey(), e.getValue() instanceof ConfigurationSection ? ((ConfigurationSection) e.getValue()).toMap() : e.getValue());
        return copy;
    }
}
