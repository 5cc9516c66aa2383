/*
 * Fills a six-row chest menu for a five-column slot game. A SlotMachine is built at the configured
 * APPLEX5 price, and each entry of SlotMachine.appleX5Slots becomes a cell in slot columns 2 to 6.
 * A cell shows the game item if the machine's current slot holds that entry, and the under item
 * otherwise. Every cell passes its clicks to the shared machine with this inventory. Background
 * panes on the outer two columns, optional win markers and a back button to MainGui complete the
 * layout.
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

public class AppleX5Gui
    extends FortuneGui {

  public AppleX5Gui(Player player, SlotType type) {
    super(player, type);
  }

  @Override
  protected void createInventory() {
    dInventory = INVENTORY_API.createInventory(ConfigUtil.getMessage("Guis.applex5.title"), 6);
  }

  @Override
  protected void updateItems() {
    dInventory.clearInventory();
    // One machine per fill; all cell handlers below share it and pass it this inventory.
    final SlotMachine sm = new SlotMachine(player, type, ConfigUtil.getInt("Guis.main.items.APPLEX5.price"));

    // The counter covers 2–6, 11–15, 20–24, 29–33, 38–42 and 47–51, which is five cells in each of
    // the six rows.
    int slot = 2;
    // Game cells are barriers with a fixed durability of 5, while under cells take their
    // durability from the config.
    final ItemUtil.ItemBuilder item = ItemUtil
        .getBuilder(Material.BARRIER).setDurability((short) 5)
        .setName(ConfigUtil.getMessage("Items.game.name"));
    for (int i : SlotMachine.appleX5Slots) {
      if (sm.getSlot().getSlots().contains(i)) {
        dInventory.setItem(slot++, new GItem(item.build(), (clicker, clickType, clickedSlot) -> {
          sm.click(dInventory, clickedSlot);
        }));
      } else {
        dInventory.setItem(slot++, new GItem(
            ItemUtil.getBuilder(Material.BARRIER)
                .setName(ConfigUtil.getMessage("Items.under.name"))
                .setDurability((short) ConfigUtil.getInt("Items.under.dura"))
                .build(),
            (clicker, clickType, clickedSlot) -> {
              sm.click(dInventory, clickedSlot);
            }));
      }
      // Each check moves from column 7 to column 2 of the next row: 7→11, 16→20, 25→29, 34→38 and
      // 43→47. After slot 51 the counter reaches 52 and is set to 4, so a 31st entry would land on
      // slot 4.
      if (slot == 7) {
        slot += 4;
      }
      if (slot == 16) {
        slot += 4;
      }
      if (slot == 25) {
        slot += 4;
      }
      if (slot == 34) {
        slot += 4;
      }
      if (slot == 43) {
        slot += 4;
      }
      if (slot == 52) {
        slot = 4;
      }
    }

    // These are columns 0, 1, 7 and 8 except slot 36; columns 2 and 6 are left free here because
    // the five-wide grid uses them.
    final List<Integer> backgroundSlots = new ArrayList<>(Arrays.asList(
        0, 1,
        9, 10,
        18, 19,
        27, 28,
        37, 45, 46,
        7, 16, 25, 34, 43, 52,
        8, 17, 26, 35, 44, 53));
    for (int c : backgroundSlots) {
      dInventory.setItem(c, new GItem(
          ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.backGround.type")))
              .setDurability((short) ConfigUtil.getInt("Items.backGround.dura"))
              .setName(ConfigUtil.getMessage("Items.backGround.name"))
              .build()));
    }

    // Markers are placed only when wonItems.command is false, one beside each row, and they
    // override background where they coincide.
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
    // A "head:" prefix selects a textured head, and any other value must name a Material constant.
    if(ConfigUtil.getString("Items.back.type").startsWith("head:")){
      backItem = ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString("Items.back.type").replace("head:", "")));
    } else {
      backItem = ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.back.type")));
    }

    // Set last, so it wins over any earlier item at that slot; a click goes back to the player's
    // MainGui.
    dInventory.setItem(InventoryUtil.getSlotByXY(1, 5), new GItem(backItem.setName(ConfigUtil.getMessage("Items.back.name")).build(), (clicker, clickType, clickedSlot) -> {
      Fortune.getSoundAPI().play(player, SoundType.CLICK);
      Fortune.getGuiManager().getGui(MainGui.class, player).open();
    }));
  }
}
