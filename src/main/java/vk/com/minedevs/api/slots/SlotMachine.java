package vk.com.minedevs.api.slots;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.guiz.GItem;
import vk.com.minedevs.api.guiz.type.GInventory;
import vk.com.minedevs.api.sound.SoundType;
import vk.com.minedevs.utils.ConfigUtil;
import vk.com.minedevs.utils.ItemUtil;

/**
 * One game: six rows of cells, each hiding one losing cell, played top to bottom. Also keeps the
 * players' key counts.
 */
public class SlotMachine {

  private static final Map<String, Integer> keys = new ConcurrentHashMap<>();
  private static final Random RANDOM = new Random();

  /** AppleX3Gui's cells in fill order: three a row. */
  public static final int[] appleX3Slots = {3, 4, 5, 12, 13, 14, 21, 22, 23, 30, 31, 32, 39, 40, 41, 48, 49, 50};
  /** AppleX5Gui's and CustomDonateGui's cells in fill order: five a row. */
  public static final int[] appleX5Slots = {2, 3, 4, 5, 6, 11, 12, 13, 14, 15, 20, 21, 22, 23, 24,
      29, 30, 31, 32, 33, 38, 39, 40, 41, 42, 47, 48, 49, 50, 51};
  /** Background cells beside the rows that carry the win markers. */
  public static final int[] winSlots = {7, 16, 25, 34, 43, 52};

  private final Player player;
  private final SlotType type;
  private final int price;
  private final String donate;
  private final List<Row> rows = new ArrayList<>();
  private int current;
  private boolean over;

  public SlotMachine(Player player, SlotType type, int price) {
    this(player, type, price, null);
  }

  public SlotMachine(Player player, SlotType type, String donate) {
    this(player, type, 0, donate);
  }

  private SlotMachine(Player player, SlotType type, int price, String donate) {
    this.player = player;
    this.type = type;
    this.price = price;
    this.donate = donate;
    final int[] cells = type == SlotType.APPLEX3 ? appleX3Slots : appleX5Slots;
    final int width = cells.length / 6;
    for (int r = 0; r < 6; r++) {
      final List<Integer> row = new ArrayList<>();
      for (int c = 0; c < width; c++)
        row.add(cells[r * width + c]);
      rows.add(new Row(row, row.get(RANDOM.nextInt(width))));
    }
  }

  public static Map<String, Integer> getKeys() {
    return keys;
  }

  public static int getPlayerKey(String name) {
    return keys.getOrDefault(name, 0);
  }

  public static void addKey(String name, int amount) {
    keys.merge(name, amount, Integer::sum);
  }

  public static void removeKey(String name, int amount) {
    addKey(name, -amount);
  }

  /**
   * The row in play.
   */
  public Row getSlot() {
    return rows.get(current);
  }

  /**
   * Ignored once the game is over or for a cell outside the row in play.
   */
  public void click(GInventory inventory, int slot) {
    if (over || !getSlot().getSlots().contains(slot))
      return;
    final GItem clicked = inventory.getItem(slot);
    if (slot == getSlot().lose) {
      over = true;
      inventory.setItem(slot, new GItem(configItem("Items.lose"), clicked.getClickAction()));
      Fortune.getSoundAPI().play(player, SoundType.NO);
      player.sendMessage(ConfigUtil.getMessage("Language.lose"));
      return;
    }
    final ItemStack game = clicked.getItem();
    inventory.setItem(slot, new GItem(configItem("Items.winItems"), clicked.getClickAction()));
    Fortune.getSoundAPI().play(player, SoundType.CLICK);
    if (current == rows.size() - 1) {
      over = true;
      win();
      return;
    }
    current++;
    // The next row looks like the game item and keeps its cells' click actions.
    for (int s : getSlot().getSlots())
      inventory.setItem(s, new GItem(game.clone(), inventory.getItem(s).getClickAction()));
  }

  private void win() {
    if (type == SlotType.APPLEX3)
      Fortune.getPlayerEconomy().giveMoney(player, price * 3);
    else if (type == SlotType.APPLEX5)
      Fortune.getPlayerEconomy().giveMoney(player, price * 5);
    else
      for (String command : Fortune.getInstance().getConfig().getStringList("Guis.main.items.DONATE.items." + donate + ".commands"))
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{0}", player.getName()));
    Fortune.getSoundAPI().play(player, SoundType.WIN);
    player.sendMessage(ConfigUtil.getMessage("Language.win"));
    // In case mode the win is also shown at the case.
    if (!ConfigUtil.getBoolean("Boxer.enabled"))
      Fortune.getHologramAPI().startAnimation(type, donate);
  }

  private static ItemStack configItem(String path) {
    return ItemUtil.getBuilder(Material.valueOf(ConfigUtil.getString(path + ".type")))
        .setDurability((short) ConfigUtil.getInt(path + ".dura"))
        .setName(ConfigUtil.getMessage(path + ".name"))
        .build();
  }

  /**
   * One row of cells and its losing cell.
   */
  public static class Row {
    private final List<Integer> slots;
    private final int lose;

    private Row(List<Integer> slots, int lose) {
      this.slots = slots;
      this.lose = lose;
    }

    public List<Integer> getSlots() {
      return slots;
    }
  }
}
