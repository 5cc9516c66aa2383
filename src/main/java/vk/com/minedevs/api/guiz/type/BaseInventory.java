/*
 * Contract for an inventory that opens for a player and carries a flag for switching its actions
 * off.
 */
package vk.com.minedevs.api.guiz.type;

import org.bukkit.entity.Player;

public interface BaseInventory {

    void openInventory(Player p);

    void setDisableAction(boolean b);

    boolean isDisableAction();

}
