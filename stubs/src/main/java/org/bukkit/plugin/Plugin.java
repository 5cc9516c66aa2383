// Stand-in for the Bukkit API: a plugin as the server sees it.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    boolean isEnabled();

    Logger getLogger();

    Server getServer();

    void onEnable();

    void onDisable();
}
