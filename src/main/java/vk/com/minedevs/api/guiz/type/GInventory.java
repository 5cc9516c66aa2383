/*
 * Keeps a GItem array the same size as the Bukkit inventory, so a raw slot number leads back to
 * the item and its click action. setItem and clearInventory always change the array and the
 * inventory together, which keeps the two in step. disableAction starts true; the click listener
 * reads it to decide whether to cancel the click.
 */
package vk.com.minedevs.api.guiz.type;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import vk.com.minedevs.api.guiz.GItem;

/**
 * A Bukkit inventory whose holder it is, with a GItem (item and click action) per slot.
 */
public class GInventory implements BaseInventory, InventoryHolder {

    private final Inventory inventory;
    private final GItem[] items;
    private boolean disableAction = true;

    public GInventory(String title, int rows) {
        // The holder is this object, which is how a click listener gets back to the GInventory
        // through getHolder; six rows give 54 slots.
        this.inventory = Bukkit.createInventory(this, rows * 9, title);
        this.items = new GItem[rows * 9];
    }

    public void setItem(int slot, GItem item) {
        // The slot must be from 0 to rows*9-1, because the array access here has no range check,
        // unlike getItem.
        items[slot] = item;
        inventory.setItem(slot, item == null ? null : item.getItem());
    }

    /**
     * Null for an empty slot or one outside this inventory.
     */
    public GItem getItem(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : null;
    }

    public void clearInventory() {
        Arrays.fill(items, null);
        inventory.clear();
    }

    @Override
    public void openInventory(Player p) {
        p.openInventory(inventory);
    }

    @Override
    public void setDisableAction(boolean b) {
        this.disableAction = b;
    }

    @Override
    public boolean isDisableAction() {
        return disableAction;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
