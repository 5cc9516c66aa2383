/*
 * Loads data.yml from the plugin's data folder once, into the YamlConfiguration held by the single
 * static instance data. Reads come from that in-memory copy, and each set writes the whole file
 * back.
 */
package vk.com.minedevs.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

import vk.com.minedevs.Fortune;

/**
 * LocalDB: plugins/Fortune/data.yml, read once and saved on every change.
 */
public class Configuration {
  /**
   * This runs when the class is first loaded, so Fortune.getInstance() must already return the
   * plugin by then.
   */
  public static Configuration data = new Configuration(new File(Fortune.getInstance().getDataFolder(), "data.yml"));

  private final File file;
  private final YamlConfiguration config;

  private Configuration(File file) {
    this.file = file;
    this.config = YamlConfiguration.loadConfiguration(file);
  }

  public boolean contains(String path) {
    return config.contains(path);
  }

  public int getInteger(String path) {
    return config.getInt(path);
  }

  public void set(String path, Object value) {
    config.set(path, value);
    try {
      // mkdirs creates the data folder on the first save; a failed save is only printed, and the
      // new value stays in memory.
      file.getParentFile().mkdirs();
      config.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
