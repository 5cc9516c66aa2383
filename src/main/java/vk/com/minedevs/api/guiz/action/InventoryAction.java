/*
 * Optional callbacks for a player opening or closing an inventory; both default to doing nothing.
 */
package vk.com.minedevs.api.guiz.action;

import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public interface InventoryAction {
    default void onOpen(Player p) {}
    default void onClose(Player p) {}
}
