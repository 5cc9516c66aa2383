/*
 * Contract for building a GUI inventory from a title and slot count.
 */
package vk.com.minedevs.api.guiz;

import vk.com.minedevs.api.guiz.type.GInventory;

public interface InventoryAPI {
    public GInventory createInventory(final String title, final int size);
}
