/*
 * Opens the main menu from a configured block and hides players who stand near it. A right-click
 * on the block at Boxer.location is cancelled and opens that player's MainGui, but only if the
 * block type matches Boxer.type. When Boxer.Invisible.enabled is set, a player closer than
 * Boxer.Invisible.distance gets invisibility and a player farther away loses it. Config and the
 * location are read again on each event.
 */
package vk.com.minedevs.events;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.guiz.MainGui;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.GListener;
import vk.com.minedevs.utils.LocationUtil;

public class BlockEvent extends GListener<Fortune> {

  public BlockEvent(Fortune javaPlugin) {
    super(javaPlugin);
  }

  @EventHandler
  public void onClick(PlayerInteractEvent e) {
    if (e.getAction() != Action.RIGHT_CLICK_BLOCK)
      return;
    // This cheap type check filters most clicks before the location is parsed; valueOf throws if
    // the configured name is not a Material.
    if (e.getClickedBlock().getType() != Material.valueOf(ConfigUtil.getString("Boxer.type")))
      return;

    Location loc = LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"), false);
    Block block = e.getClickedBlock();
    if (loc.getBlock().equals(block)) {
      // Cancelled so the block's normal use does not also happen.
      e.setCancelled(true);
      MainGui gui = Fortune.getGuiManager().getGui(MainGui.class, e.getPlayer());
      if (gui != null) {
        gui.open();
      }
    }
  }

  @EventHandler
  public void onMove(PlayerMoveEvent e) {
    Location location = LocationUtil.stringToLocation(ConfigUtil.getString("Boxer.location"), false);

    Player p = e.getPlayer();
    // The else belongs to the inner if, so the effect is removed only while the feature is
    // enabled.
    if (ConfigUtil.getBoolean("Boxer.Invisible.enabled"))
      if (LocationUtil.distance(p.getLocation(), location) < ConfigUtil.getInt("Boxer.Invisible.distance"))
        p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999, 10));
      else
        p.removePotionEffect(PotionEffectType.INVISIBILITY);
  }

}
