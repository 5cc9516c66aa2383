package vk.com.minedevs.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {

  /**
   * Starts from a plain STONE item; callers set the material.
   */
  public static ItemBuilder getBuilder() {
    return getBuilder(Material.STONE);
  }

  public static ItemBuilder getBuilder(Material material) {
    return new ItemBuilder(new ItemStack(material));
  }

  /**
   * Works on a copy, so the given stack is never changed.
   */
  public static ItemBuilder getBuilder(ItemStack item) {
    return new ItemBuilder(item.clone());
  }

  /**
   * Setters change the builder's own stack; build() hands out a fresh copy each time, so one
   * builder can fill many cells and be changed afterwards.
   */
  public static class ItemBuilder {
    private final ItemStack item;

    private ItemBuilder(ItemStack item) {
      this.item = item;
    }

    public ItemBuilder setMaterial(Material material) {
      item.setType(material);
      return this;
    }

    public ItemBuilder setName(String name) {
      final ItemMeta meta = item.getItemMeta();
      meta.setDisplayName(name);
      item.setItemMeta(meta);
      return this;
    }

    public ItemBuilder setLore(List<String> lore) {
      final ItemMeta meta = item.getItemMeta();
      meta.setLore(lore);
      item.setItemMeta(meta);
      return this;
    }

    /**
     * Appends the lines to the current lore; null adds nothing.
     */
    public ItemBuilder addLore(List<String> lines) {
      if (lines == null)
        return this;
      final ItemMeta meta = item.getItemMeta();
      final List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
      lore.addAll(lines);
      meta.setLore(lore);
      item.setItemMeta(meta);
      return this;
    }

    public ItemBuilder setDurability(short durability) {
      item.setDurability(durability);
      return this;
    }

    public ItemBuilder setAmount(int amount) {
      item.setAmount(amount);
      return this;
    }

    public ItemStack build() {
      return item.clone();
    }
  }
}
