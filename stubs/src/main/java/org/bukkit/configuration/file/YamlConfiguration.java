// Stand-in for the Bukkit API's YamlConfiguration: SnakeYAML parses; a missing or unreadable file gives an empty one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    private YamlConfiguration(Map<?, ?> map) { super(map); }

    public static YamlConfiguration loadConfiguration(File file) {
        try (FileReader in = new FileReader(file, StandardCharsets.UTF_8)) {
            if (new Yaml().load(in) instanceof Map<?, ?> m) return new YamlConfiguration(m);
        } catch (Exception e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return new YamlConfiguration(Map.of());
    }
}
