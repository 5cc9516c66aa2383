/*
 * Callback run when a player clicks an inventory slot, given the click type and slot index.
 */
package vk.com.minedevs.api.guiz.action;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;

@SuppressWarnings("deprecation")
public interface ClickAction {
    void onClick(Player p, ClickType clicktype, int slot);
}
