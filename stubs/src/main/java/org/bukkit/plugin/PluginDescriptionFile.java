// Stand-in for the Bukkit API: a plugin's plugin.yml (name, version, main class, commands).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Object> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> yml = (Map<String, Object>) new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        // A missing key becomes the text "null" here, while Bukkit throws
        // InvalidDescriptionException for a missing name, version or main.
        name = String.valueOf(yml.get("name"));
        version = String.valueOf(yml.get("version"));
        main = String.valueOf(yml.get("main"));
        commands = yml.get("commands") instanceof Map ? (Map<String, Object>) yml.get("commands") : Collections.<String, Object>emptyMap();
    }

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
        commands = Collections.emptyMap();
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public Map<String, Object> getCommands() {
        return commands;
    }

    public String getFullName() {
        return name + " v" + version;
    }
}
