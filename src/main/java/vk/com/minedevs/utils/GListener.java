package vk.com.minedevs.utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base listener: keeps the plugin and registers itself with the server on construction.
 */
public class GListener<T extends JavaPlugin> implements Listener {

  protected final T plugin;

  public GListener(T plugin) {
    this.plugin = plugin;
    Bukkit.getPluginManager().registerEvents(this, plugin);
  }
}
