/*
 * Lays out the five-column slot grid for one donate entry picked in DonateGui. Here the
 * SlotMachine is built from the entry's key instead of a price, game cells are trapped chests, and
 * under cells take their material from the config. Slot 53 shows the entry's own head builder with
 * its gameLore instead of a background pane, and no win markers are placed. A back button returns
 * to MainGui.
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

public class CustomDonateGui
    extends FortuneGui {

  /**
   * DonateGui passes the lowercased config key as donate and the builder it made for that entry's
   * icon as head.
   */
  public CustomDonateGui(Player player, SlotType type, String donate, ItemUtil.ItemBuilder head) {
    super(player, type, donate, head);
  }

  @Override
  protected void createInventory() {
    dInventory = INVENTORY_API.createInventory(ConfigUtil.getMessage("Guis.main.items.DONATE.gameTitle"), 6);
  }

  @Override
  protected void updateItems() {
    dInventory.clearInventory();

    // The machine gets the donate key instead of a price; no money is checked or taken anywhere in
    // this menu.
    final SlotMachine sm = new SlotMachine(player, type, donate);

    // Same walk as the five-apple grid: 2–6, 11–15, 20–24, 29–33, 38–42 and 47–51, and after 51
    // the counter is reset to 4.
    int slot = 2;
    final ItemUtil.ItemBuilder item = ItemUtil.getBuilder(Material.TRAPPED_CHEST).setName(ConfigUtil.getMessage("Items.game.name"));
    for (int i : SlotMachine.appleX5Slots) {
      if (sm.getSlot().getSlots().contains(i)) {
        dInventory.setItem(slot++, new GItem(item.build(), (clicker, clickType, clickedSlot) -> {
          sm.click(dInventory, clickedSlot);
        }));
      } else {
        dInventory.setItem(slot++, new GItem(
            ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.under.type")))
                .setName(ConfigUtil.getMessage("Items.under.name"))
                .setDurability((short) ConfigUtil.getInt("Items.under.dura"))
                .build(),
            (clicker, clickType, clickedSlot) -> {
              sm.click(dInventory, clickedSlot);
            }));
      }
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

    // Slot 53 is left out of this list because it shows the donate entry's item below.
    final List<Integer> backgroundSlots = new ArrayList<>(Arrays.asList(
        0, 1,
        9, 10,
        18, 19,
        27, 28,
        37, 45, 46,
        7, 16, 25, 34, 43, 52,
        8, 17, 26, 35, 44));
    for (int c : backgroundSlots) {
      dInventory.setItem(c, new GItem(
          ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.backGround.type")))
              .setDurability((short) ConfigUtil.getInt("Items.backGround.dura"))
              .setName(ConfigUtil.getMessage("Items.backGround.name"))
              .build()));
    }

    // The lore path lowercases donate again, so for donate "gold" it reads
    // Guis.main.items.DONATE.items.gold.gameLore.
    dInventory.setItem(53, new GItem(
        head.setLore(ConfigUtil.getList("Guis.main.items.DONATE.items." + donate.toLowerCase() + ".gameLore")).build()));

    ItemUtil.ItemBuilder backItem = null;
    // A "head:" value gives a textured head; anything else goes through Material.valueOf.
    if(ConfigUtil.getString("Items.back.type").startsWith("head:")){
      backItem = ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString("Items.back.type").replace("head:", "")));
    } else {
      backItem = ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.back.type")));
    }

    // The back button returns to the player's MainGui with a click sound.
    dInventory.setItem(InventoryUtil.getSlotByXY(1, 5), new GItem(backItem.setName(ConfigUtil.getMessage("Items.back.name")).build(), (clicker, clickType, clickedSlot) -> {
      Fortune.getSoundAPI().play(player, SoundType.CLICK);
      Fortune.getGuiManager().getGui(MainGui.class, player).open();
    }));
  }
}
