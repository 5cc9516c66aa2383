// Stand-in for the Bukkit API: a YAML configuration file, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

import standin.Out;

public class YamlConfiguration extends FileConfiguration {
    /** A missing file gives an empty configuration; an unreadable one is logged and gives one too. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile())
            try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
                if (root instanceof Map)
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) root).entrySet())
                        config.set(String.valueOf(e.getKey()), e.getValue());
            } catch (IOException | RuntimeException e) {
                Out.print("[server] SEVERE: Cannot load " + file + " (" + e + ")");
            }
        return config;
    }
}
