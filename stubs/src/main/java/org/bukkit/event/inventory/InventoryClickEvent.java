// Stand-in for the Bukkit API: a player clicked a slot of an open inventory view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final HumanEntity who;
    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    /**
     * Bukkit's constructor takes a slot type and an inventory action instead of the clicker, and
     * reads the clicker from the view.
     */
    public InventoryClickEvent(InventoryView view, HumanEntity who, int rawSlot, ClickType click) {
        this.view = view;
        this.who = who;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ClickType getClick() {
        return click;
    }

    /** The stand-in has no bottom inventory: null outside the top one. */
    public ItemStack getCurrentItem() {
        return rawSlot >= 0 && rawSlot < getInventory().getSize() ? getInventory().getItem(rawSlot) : null;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
