/*
 * Base for player GUIs. Each constructor stores its arguments, asks the subclass to build
 * dInventory, then fills it through updateItems. The manager and service objects are shared by all
 * subclasses.
 */
package vk.com.minedevs.api.guiz;

import org.bukkit.entity.Player;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.type.GInventory;
import vk.com.minedevs.api.manager.GuiManager;
import vk.com.minedevs.api.slots.SlotType;
import vk.com.minedevs.api.sound.SoundAPI;
import vk.com.minedevs.utils.ItemUtil;

public abstract class FortuneGui {


    /**
     * Resolved once when the class is initialised, so the first use of any subclass must come
     * after Fortune.onEnable has set its instance.
     */
    protected static final GuiManager<FortuneGui> MANAGER = Fortune.getGuiManager();
    protected static final InventoryAPI INVENTORY_API = Fortune.getInventoryAPI();
    protected static final SoundAPI SOUND_API = Fortune.getSoundAPI();



    protected Player player;

    protected GInventory dInventory;
    protected SlotType type;
    protected String donate;
    protected ItemUtil.ItemBuilder head;
    protected boolean opened = false;

    protected FortuneGui(final Player player) {
        this.player = player;
        // Fields are assigned before createInventory runs so subclasses can read them there.
        this.createInventory();
        this.update();
    }
    protected FortuneGui(final Player player, SlotType type, String donate, ItemUtil.ItemBuilder head) {
        this.player = player;
        this.type = type;
        this.donate = donate;
        this.head = head;
        this.createInventory();
        this.update();
    }
    protected FortuneGui(final Player player, SlotType slotType) {
        this.player = player;
        this.type = slotType;
        this.createInventory();
        this.update();
    }

    protected abstract void createInventory();

    /**
     * Does nothing until createInventory has set dInventory, and skips a null or offline player.
     */
    public void update() {
        if (this.dInventory == null)
            return;
        if (this.player != null && this.player.isOnline()) {
            this.updateItems();
        }
    }

    protected abstract void updateItems();

    public Player getPlayer() {
        return player;
    }

    /**
     * Items are refreshed right before opening, so changes since construction are shown.
     */
    public void open() {
        this.update();
        this.dInventory.openInventory(this.player);
    }
}
