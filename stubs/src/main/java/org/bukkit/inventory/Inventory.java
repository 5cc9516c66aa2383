// Stand-in for the Bukkit API: a chest-like inventory; the stand-in keeps its title.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    /** Like CraftBukkit: the stored stack itself, null when empty. */
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Like CraftBukkit: stores a copy; AIR empties the slot. */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public InventoryHolder getHolder() {
        return holder;
    }
}
