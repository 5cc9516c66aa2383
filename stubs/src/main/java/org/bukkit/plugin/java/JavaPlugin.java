// Stand-in for the Bukkit API: base class of a plugin loaded from a jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.Out;

public abstract class JavaPlugin implements Plugin {
    private final Server server = Bukkit.getServer();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;

    /** For a plugin's main class, made by its PluginClassLoader. */
    public JavaPlugin() {
        PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
        init(loader.description, loader.dataFolder);
    }

    /** For plugins the stand-in server brings itself. */
    protected JavaPlugin(PluginDescriptionFile description, File dataFolder) {
        init(description, dataFolder);
    }

    private void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        for (String name : description.getCommands().keySet())
            commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand(name, this));
        String prefix = "[" + description.getName() + "] ";
        logger.setUseParentHandlers(false);
        logger.setLevel(Level.ALL);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                Out.print(prefix + r.getLevel() + ": " + r.getMessage() + (r.getThrown() == null ? "" : " (" + r.getThrown() + ")"));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final boolean isEnabled() {
        return server.getPluginManager().isPluginEnabled(this);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    /** Loads dataFolder/config.yml on first use. */
    public FileConfiguration getConfig() {
        if (config == null)
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    /** Copies the jar's config.yml into the data folder unless one is there (uncached: the jar may be replaced). */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists())
            return;
        try {
            URLConnection connection = getClass().getClassLoader().getResource("config.yml").openConnection();
            connection.setUseCaches(false);
            try (InputStream in = connection.getInputStream()) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config.yml to " + file, e);
        }
    }

    /** The plugin.yml command of that name, else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
