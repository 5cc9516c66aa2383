// Stand-in for the Bukkit API: something that owns an inventory (the plugin implements it).
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
