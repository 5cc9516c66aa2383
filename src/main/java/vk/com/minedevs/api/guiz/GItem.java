/*
 * Pairs a displayed item stack with the action run when it is clicked; both can be replaced after
 * construction.
 */
package vk.com.minedevs.api.guiz;

import org.bukkit.inventory.ItemStack;

import vk.com.minedevs.api.guiz.action.ClickAction;

public class GItem {
    private ItemStack item;
    private ClickAction clickAction;

    public GItem(final ItemStack itemStack, final ClickAction clickAction) {
        this.setItem(itemStack);
        this.setClickAction(clickAction);
    }

    public GItem(final ItemStack itemStack) {
        // A no-op action taking player, click type and slot, so clicking a plain item does
        // nothing.
        this(itemStack, (player, clickType, slot) -> {});
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public void setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }
}
