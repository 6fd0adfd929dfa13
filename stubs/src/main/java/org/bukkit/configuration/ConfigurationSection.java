// Stand-in for the Bukkit API's ConfigurationSection: values read by dotted paths, keys read as text.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<?, ?> map;

    public ConfigurationSection(Map<?, ?> map) { this.map = map; }

    private Object get(String path) {
        Object o = map;
        for (String key : path.split("\\.")) {
            if (!(o instanceof Map)) return null;
            Object next = null;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (String.valueOf(e.getKey()).equals(key)) next = e.getValue();
            }
            o = next;
        }
        return o;
    }

    public boolean contains(String path) { return get(path) != null; }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

    public List<?> getList(String path) { return get(path) instanceof List<?> l ? l : null; }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> m ? new ConfigurationSection(m) : null;
    }

    /**
     * The deep flag is ignored and only top-level keys come back, while Bukkit with deep true also
     * lists nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Object k : map.keySet()) keys.add(String.valueOf(k));
        return keys;
    }
}
