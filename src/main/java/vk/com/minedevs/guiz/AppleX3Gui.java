/*
 * Fills a six-row chest menu for a three-column slot game. A SlotMachine is built for the viewing
 * player at the configured APPLEX3 price, and each entry of SlotMachine.appleX3Slots becomes a
 * clickable cell in slot columns 3 to 5. Cells whose number the machine's current slot holds show
 * the game item, and the rest show the under item. Both kinds forward clicks to the same machine
 * together with this inventory. Background panes, optional win markers and a back button to
 * MainGui fill the remaining slots, and MainGui has already taken the price before this menu
 * opens.
 */
package vk.com.minedevs.guiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.FortuneGui;
import vk.com.minedevs.api.guiz.GItem;
import vk.com.minedevs.api.slots.SlotMachine;
import vk.com.minedevs.api.slots.SlotType;
import vk.com.minedevs.api.sound.SoundType;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.InventoryUtil;
import vk.com.minedevs.utils.ItemUtil;

public class AppleX3Gui
extends FortuneGui {

    public AppleX3Gui(Player player, SlotType type) {
        super(player, type);
    }

    @Override
    protected void createInventory() {
        dInventory = INVENTORY_API.createInventory(ConfigUtil.getMessage("Guis.applex3.title"), 6);
    }

    @Override
    protected void updateItems() {
        dInventory.clearInventory();

        // A new machine is made on every fill, and every cell handler below captures this one
        // instance, so all clicks in this layout act on the same machine state.
        final SlotMachine sm = new SlotMachine(player, type, ConfigUtil.getInt("Guis.main.items.APPLEX3.price"));

        // The counter walks slot indices 3, 4, 5, then 12, 13, 14, and so on, which is columns 3
        // to 5 of each of the six rows.
        int slot = 3;
        // The builder is shared and build() is called once per cell, so each game cell gets its
        // own built item.
        final ItemUtil.ItemBuilder item = ItemUtil.getBuilder(Material.BARRIER).setName(ConfigUtil.getMessage("Items.game.name"));
        for(int i : SlotMachine.appleX3Slots) {
            if(sm.getSlot().getSlots().contains(i)) {
                dInventory.setItem(slot++, new GItem(item.build(), (clicker, clickType, clickedSlot) -> {
                    sm.click(dInventory, clickedSlot);
                }));
            }
            else {
                dInventory.setItem(slot++, new GItem(
                        ItemUtil.getBuilder(Material.BARRIER)
                                .setName(ConfigUtil.getMessage("Items.under.name"))
                                .setDurability((short) ConfigUtil.getInt("Items.under.dura"))
                                .build(),
                        (clicker, clickType, clickedSlot) -> {
                            sm.click(dInventory, clickedSlot);
                        }));
            }
            // These checks step from column 6 to column 3 of the next row: 6→12, 15→21, 24→30,
            // 33→39 and 42→48. After 48, 49 and 50 the counter reaches 51 and goes back to 3, so a
            // 19th entry would overwrite slot 3.
            if(slot == 6) slot+= 6;
            if(slot == 15) slot += 6;
            if(slot == 24) slot += 6;
            if(slot == 33) slot += 6;
            if(slot == 42) slot += 6;
            if(slot == 51) slot = 3;
        }

        // These are all slots of columns 0–2 and 6–8 except 36, so the panes never cover the game
        // cells in columns 3 to 5.
        final List<Integer> backgroundSlots = new ArrayList<>(Arrays.asList(
                0, 1,
                9, 10,
                18, 19,
                27, 28,
                37, 45, 46,
                7, 16, 25, 34, 43, 52,
                2, 11, 20, 29, 38, 47,
                6, 15, 24, 33, 42, 51,
                8, 17, 26, 35, 44, 53));
        for(int c : backgroundSlots) {
          // The config is read again for every pane, and Material.valueOf throws
          // IllegalArgumentException if the configured name is not a Material constant.
          dInventory.setItem(c, new GItem(
              ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.backGround.type")))
                  .setDurability((short) ConfigUtil.getInt("Items.backGround.dura"))
                  .setName(ConfigUtil.getMessage("Items.backGround.name"))
                  .build()));
        }

        // Win markers are placed only when wonItems.command is false, one beside each row. They are
        // written after the background, so they replace it wherever slots coincide.
        if(!ConfigUtil.getBoolean("wonItems.command"))  {
          for(int i = 0; i < SlotMachine.winSlots.length; i++) {
            dInventory.setItem(SlotMachine.winSlots[i], new GItem(
                ItemUtil.getBuilder()
                    .setMaterial(Material.valueOf(ConfigUtil.getString("Items.winItems.type")))
                    .setDurability((short) ConfigUtil.getInt("Items.winItems.dura"))
                    .setName(ConfigUtil.getMessage("Items.winItems.name"))
                    .build()));
          }
        }

      ItemUtil.ItemBuilder backItem = null;
      // The back item type is either "head:" followed by a texture string, or a material name;
      // replace removes every "head:" in the value, not just the prefix.
      if(ConfigUtil.getString("Items.back.type").startsWith("head:")){
        backItem = ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString("Items.back.type").replace("head:", "")));
       } else {
        backItem = ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.back.type")));
      }

      // The back button is set last, so it replaces whatever an earlier step put at that slot; a
      // click plays the click sound and opens the player's MainGui.
      dInventory.setItem(InventoryUtil.getSlotByXY(1, 5), new GItem(backItem.setName(ConfigUtil.getMessage("Items.back.name")).build(), (clicker, clickType, clickedSlot) -> {
            Fortune.getSoundAPI().play(player, SoundType.CLICK);
            Fortune.getGuiManager().getGui(MainGui.class, player).open();
        }));
    }
}
