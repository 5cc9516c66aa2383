/*
 * Registers the GUI classes, keeps open main menus fresh, and saves and loads each player's key
 * count. The constructor registers five GUI classes with the shared GuiManager and starts a
 * single-thread scheduler that calls update on every MainGui in the per-player maps every 5
 * seconds. On quit the player's GUIs are removed, their count is written to MySQL or to the data
 * config, and the name is dropped from SlotMachine's map. On join, keys are loaded from the same
 * store.
 */
package vk.com.minedevs.events;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.FortuneGui;
import vk.com.minedevs.api.manager.GuiManager;
import vk.com.minedevs.api.slots.SlotMachine;
import vk.com.minedevs.data.Configuration;
import vk.com.minedevs.data.MySQL;
import vk.com.minedevs.guiz.AppleX3Gui;
import vk.com.minedevs.guiz.AppleX5Gui;
import vk.com.minedevs.guiz.CustomDonateGui;
import vk.com.minedevs.guiz.DonateGui;
import vk.com.minedevs.guiz.MainGui;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.GListener;

public class GuiEvent extends GListener<Fortune> {

  /**
   * Taken from Fortune once, so the GUI manager must already exist when this listener is built.
   */
  private final GuiManager<FortuneGui> manager;

  public GuiEvent(Fortune plugin) {
    super(plugin);
    manager = Fortune.getGuiManager();
    ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    // First run after 5 seconds, then every 5 seconds, on the scheduler's own thread rather than
    // the server thread.
    scheduledExecutorService.scheduleAtFixedRate(() ->
    {
      // Caught inside the task because an exception escaping scheduleAtFixedRate would cancel
      // every later run.
      try {
        for (String name : manager.getPlayerGuis().keySet()) {
          Map<String, FortuneGui> guiList = manager.getPlayerGuis().get(name);
          if (guiList == null)
            continue;
          guiList.values().forEach(f ->
          {
            if (f != null)
              if (f.getClass() == MainGui.class)
                f.update();
          });
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }, 5, 5, TimeUnit.SECONDS);

    manager.createGui(MainGui.class);
    manager.createGui(AppleX3Gui.class);
    manager.createGui(AppleX5Gui.class);
    manager.createGui(DonateGui.class);
    manager.createGui(CustomDonateGui.class);
  }

  @EventHandler
  public void onQuit(PlayerQuitEvent e) {
    Player player = e.getPlayer();
    manager.removeALL(player);

    try {
      // The count is read before the name is removed from the map below.
      if (ConfigUtil.getBoolean("MySQL.enabled"))
        new MySQL().updateSQL(player.getName(), SlotMachine.getPlayerKey(player.getName()));
      else
        Configuration.data.set(player.getName() + ".keys", SlotMachine.getPlayerKey(player.getName()));
    } catch (NullPointerException ex) {
      // Prints a new exception carrying only this message, not the original stack trace.
      new NullPointerException("§cmFortune: Error with saving player data ").printStackTrace();
    }

    // Removed after saving so the next join loads the stored value again.
    SlotMachine.getKeys().remove(player.getName());
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    if (ConfigUtil.getBoolean("MySQL.enabled"))
      if (!e.getPlayer().hasPlayedBefore())
        new MySQL().createPlayer(e.getPlayer().getName(), 0);

    if (ConfigUtil.getBoolean("MySQL.enabled"))
      new MySQL().loadKeys();
    else
      Fortune.getInstance().loadKeys(e.getPlayer());
  }
}
