// Stand-in for the Bukkit API: a human that can have an inventory open.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class HumanEntity extends LivingEntity {
    /** The opened inventory's view, null when none is open. */
    InventoryView view;

    HumanEntity(Location location) {
        super(location);
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        ((Player) this).out("opens inventory \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
        return view;
    }

    /** Like Bukkit, never null: with nothing open, the player's own 5-slot crafting view. */
    public InventoryView getOpenInventory() {
        return view != null ? view : new InventoryView(new Inventory(null, 5, "Crafting"));
    }
}
