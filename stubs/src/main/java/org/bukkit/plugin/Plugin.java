// Stand-in for the Bukkit API: a plugin as the server sees it.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    boolean isEnabled();

    Logger getLogger();

    Server getServer();

    File getDataFolder();

    FileConfiguration getConfig();

    void onLoad();

    void onEnable();

    void onDisable();
}
