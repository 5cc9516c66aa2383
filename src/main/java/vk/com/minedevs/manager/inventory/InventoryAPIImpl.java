/*
 * Creates GInventories and, as a listener registered by the GListener constructor, handles clicks
 * in them. The inventory's holder marks a plugin menu, and the click is cancelled when that menu
 * has actions disabled. The GItem at the raw slot then has its click action run.
 */
package vk.com.minedevs.manager.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.GItem;
import vk.com.minedevs.api.guiz.InventoryAPI;
import vk.com.minedevs.api.guiz.type.GInventory;
import vk.com.minedevs.utils.GListener;

/**
 * Creates GInventories and runs their click actions.
 */
public class InventoryAPIImpl extends GListener<Fortune> implements InventoryAPI {

  public InventoryAPIImpl(Fortune plugin) {
    super(plugin);
  }

  @Override
  public GInventory createInventory(String title, int size) {
    return new GInventory(title, size);
  }

  @EventHandler
  public void onClick(InventoryClickEvent e) {
    // Clicks in any other inventory, including ones with no holder, are left alone.
    if (!(e.getInventory().getHolder() instanceof GInventory))
      return;
    final GInventory inventory = (GInventory) e.getInventory().getHolder();
    // With actions disabled, players cannot move items in the menu, but the click action below
    // still runs either way.
    if (inventory.isDisableAction())
      e.setCancelled(true);
    // Raw slots past the top inventory belong to the player's own and find no GItem.
    final GItem item = inventory.getItem(e.getRawSlot());
    // Negative raw slots, such as a click outside the window, also find no item here.
    if (item != null)
      item.getClickAction().onClick((Player) e.getWhoClicked(), e.getClick(), e.getRawSlot());
  }
}
