/*
 * Shows the hologram text from Boxer.holo at Boxer.location to each joining player and deletes
 * that player's hologram when they quit. Each call goes through Fortune's HologramAPI, and the API
 * object is also added to the list of holograms that onQuit searches.
 */
package vk.com.minedevs.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.GListener;
import vk.com.minedevs.utils.LocationUtil;

public class HoloEvent extends GListener<Fortune> {

  public HoloEvent(Fortune plugin) {
    super(plugin);
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    createNewHologram(e.getPlayer(), LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"), false));
  }

  @EventHandler
  public void onQuit(PlayerQuitEvent e) {
    // Only the leaving player's hologram is deleted; the others' stay shown. They also stay in the
    // list.
    Fortune.getHologramAPI().getHolograms().forEach(f -> {
      // Matches entries by player, so each one tied to the leaving player is deleted.
      if (e.getPlayer().equals(f.getPlayer()))
        f.delete();
    });
  }

  private void createNewHologram(Player player, Location location) {
    // setHologram must run before display, which shows what it set.
    Fortune.getHologramAPI().setHologram(player, location, ConfigUtil.getList("Boxer.holo"));
    Fortune.getHologramAPI().display();
    // Adds the object returned by getHologramAPI to that API's own list, where onQuit later finds
    // it through getPlayer.
    Fortune.getHologramAPI().getHolograms().add(Fortune.getHologramAPI());
  }

}
