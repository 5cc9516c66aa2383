/*
 * Builds the player's main menu, with one icon for each key under Guis.main.items, where each key
 * names a SlotType. The lore of each icon reflects the player's balance, price, key count and
 * permission at build time. Each click re-checks those values live. The APPLEX3 and APPLEX5 icons
 * take the price and open their game menus, the DONATE icon spends one key and opens DonateGui,
 * and all of those menus lead back here.
 */
package vk.com.minedevs.guiz;

import org.bukkit.Material;
import org.bukkit.entity.Player;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.FortuneGui;
import vk.com.minedevs.api.guiz.GItem;
import vk.com.minedevs.api.slots.SlotMachine;
import vk.com.minedevs.api.slots.SlotType;
import vk.com.minedevs.api.sound.SoundType;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.ItemUtil;

public class MainGui
    extends FortuneGui {

  public MainGui(Player player) {
    super(player);
  }

  @Override
  protected void createInventory() {
    dInventory = INVENTORY_API.createInventory(ConfigUtil.getMessage("Guis.main.title"), ConfigUtil.getInt("Guis.main.size"));
  }

  @Override
  protected void updateItems() {
    for(String s : Fortune.getInstance().getConfig().getConfigurationSection("Guis.main.items").getKeys(false)) {
      // The key must match a SlotType constant ignoring case; otherwise valueOf throws
      // IllegalArgumentException and the remaining icons are not built.
      final SlotType type = SlotType.valueOf(s.toUpperCase());
      final String path = "Guis.main.items."+s;
      // Keys and balance are read while the menu is built, for its lore. The click handlers read
      // them again, so a spend since then is seen.
      final int keys = SlotMachine.getPlayerKey(player.getName());
      final int itemPrice = ConfigUtil.getInt(path+".price");
      final int balance = Fortune.getPlayerEconomy().getBalance(player);
      ItemUtil.ItemBuilder item;
      if(ConfigUtil.getString(path+".type").startsWith("head:")){
        item = ItemUtil.getBuilder(ConfigUtil.getHeadByTextures(ConfigUtil.getString(path+".type").replace("head:", "")));
      }else {
        item = ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString(path+".type")));
      }
      if(Fortune.getInstance().getConfig().isSet(path+".amount")) item.setAmount(ConfigUtil.getInt(path+".amount"));
      // For example, with a price of 50, a balance of 40 adds noMoney, and a balance of 50 adds
      // clickToPlay, because being equal to the price is enough.
      switch (type) {
        case APPLEX3:
        case APPLEX5:
          item.setLore(ConfigUtil.getList(path+".lore", itemPrice));
          if(balance < itemPrice) item.addLore(ConfigUtil.getList("Language.noMoney"));
          else item.addLore(ConfigUtil.getList("Language.clickToPlay"));
          break;
        case DONATE:
          // With 0 keys the icon gets donateNotKey; with 3 it gets donateHaveKey filled with 3.
          item.setLore(ConfigUtil.getList(path+".lore", keys));
          if(keys == 0) item.addLore(ConfigUtil.getList("Language.donateNotKey"));
          else item.addLore(ConfigUtil.getList("Language.donateHaveKey", keys));
          break;
        // Types not matched above keep only their name, amount and permission line.
        default:
          break;
      }
      // The no-access line is added after the type lore, so it appears at the end.
      if(!player.hasPermission(ConfigUtil.getString(path+".premission"))) item.addLore(ConfigUtil.getList("Language.noAcces"));
      item.setName(ConfigUtil.getMessage(path+".name"));
      dInventory.setItem(ConfigUtil.getSlot(path), new GItem(item.build(), (clicker, clickType, clickedSlot) -> {
        // Permission is checked again on every click; without it, only the NO sound plays.
        if(!player.hasPermission(ConfigUtil.getString(path+".premission"))) {
          Fortune.getSoundAPI().play(clicker,SoundType.NO);
          return;
        }
        if(type == SlotType.APPLEX3) {
          // The price is reread from config and compared with the current balance, so lore built
          // earlier cannot let a player who is short on money through.
          if(Fortune.getPlayerEconomy().getBalance(player) < ConfigUtil.getInt(path + ".price")) {
            Fortune.getSoundAPI().play(clicker,SoundType.NO);
            return;
          }
          Fortune.getSoundAPI().play(player, SoundType.CHEST_OPEN);
          // The money is taken before the game menu is fetched and opened.
          Fortune.getPlayerEconomy().takeMoney(player, ConfigUtil.getInt(path+".price"));
          AppleX3Gui gui = Fortune.getGuiManager().getGui(AppleX3Gui.class, player, type);
          if(gui != null) gui.open();
        }
        else if(type == SlotType.APPLEX5) {
          if(Fortune.getPlayerEconomy().getBalance(player) < ConfigUtil.getInt(path + ".price")) {
            Fortune.getSoundAPI().play(clicker,SoundType.NO);
            return;
          }
          Fortune.getSoundAPI().play(player, SoundType.CHEST_OPEN);
          Fortune.getPlayerEconomy().takeMoney(player, ConfigUtil.getInt(path+".price"));
          AppleX5Gui gui = Fortune.getGuiManager().getGui(AppleX5Gui.class, player, type);
          if(gui != null) gui.open();
        }
        else if(type == SlotType.DONATE) {
          // At least one key is required, and exactly one is removed before DonateGui opens; the
          // donate menus that follow spend nothing more.
          if(SlotMachine.getPlayerKey(player.getName()) <= 0) {
            Fortune.getSoundAPI().play(clicker,SoundType.NO);
            return;
          }
          SlotMachine.removeKey(player.getName(), 1);
          Fortune.getSoundAPI().play(player, SoundType.CHEST_OPEN);
          DonateGui gui = Fortune.getGuiManager().getGui(DonateGui.class, player, type);
          if(gui != null) gui.open();
        }
      }));
    }
  }
}
