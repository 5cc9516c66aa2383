/*
 * Builds the donate menu from the direct child keys of Guis.main.items.DONATE.items, one
 * configurable icon per key at its configured slot. Clicking an icon opens CustomDonateGui for
 * that key and hands over the icon's builder. A back button at the section's back slot returns to
 * MainGui. Opening this menu from MainGui costs one key, and this menu charges nothing more.
 */
package vk.com.minedevs.guiz;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.FortuneGui;
import vk.com.minedevs.api.guiz.GItem;
import vk.com.minedevs.api.slots.SlotType;
import vk.com.minedevs.api.sound.SoundType;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.ItemUtil;

public class DonateGui
    extends FortuneGui {

  public DonateGui(Player player, SlotType type) {
    super(player, type);
  }

  @Override
  protected void createInventory() {
    dInventory = INVENTORY_API.createInventory(ConfigUtil.getMessage("Guis.main.items.DONATE.title"), ConfigUtil.getInt("Guis.main.items.DONATE.size"));
  }

  @Override
  protected void updateItems() {
    // getKeys(false) yields only the direct children of the section; if the section is absent,
    // getConfigurationSection returns null and this loop throws NullPointerException.
    for(String s : Fortune.getInstance().getConfig().getConfigurationSection("Guis.main.items.DONATE.items").getKeys(false)) {
      final String path = "Guis.main.items.DONATE.items."+s;
      ItemUtil.ItemBuilder item;
      if(ConfigUtil.getString(path+".type").startsWith("head:")){
        item = ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString(path+".type").replace("head:", "")));
      }else {
        item = ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString(path+".type")));
      }
      // The amount is applied only when the entry sets one; otherwise the builder's default stays.
      if(Fortune.getInstance().getConfig().isSet(path+".amount")) item.setAmount(ConfigUtil.getInt(path+".amount"));
      // Lore is used only when the entry has a list, and it is read together with the entry's
      // prefix message; otherwise the lore is set to an empty list.
      item.setName(ConfigUtil.getMessage(path+".name")).setLore(ConfigUtil.getList(path+".lore") != null ? ConfigUtil.getList(path+".lore", ConfigUtil.getMessage(path+".prefix")) : Collections.emptyList());
      // The handler captures this entry's builder, so CustomDonateGui receives the same builder
      // and sets its game lore on it.
      dInventory.setItem(ConfigUtil.getSlot(path), new GItem(item.build(), (clicker, clickType, clickedSlot) -> {
        CustomDonateGui gui = Fortune.getGuiManager().getGui(CustomDonateGui.class, player, SlotType.DONATE, s.toLowerCase(), item);
        if(gui != null) gui.open();
      }));
    }
    ItemUtil.ItemBuilder backItem = null;
    if(ConfigUtil.getString("Items.back.type").startsWith("head:")){
      backItem = ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString("Items.back.type").replace("head:", "")));
    } else {
      backItem = ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString("Items.back.type")));
    }
    // The slot comes from getBackSlot for the DONATE section, unlike the game menus, which use a
    // fixed grid position.
    dInventory.setItem(ConfigUtil.getBackSlot("Guis.main.items.DONATE"), new GItem(backItem.setName(ConfigUtil.getMessage("Items.back.name")).build(), (clicker, clickType, clickedSlot) -> {
      Fortune.getSoundAPI().play(player, SoundType.CLICK);
      Fortune.getGuiManager().getGui(MainGui.class, player).open();
    }));
  }
}
