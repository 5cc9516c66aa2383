package vk.com.minedevs.utils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.nms.NMSVersion;

/**
 * Static reads of the plugin's config.yml. Messages and lists have their '&' colour codes
 * translated.
 */
public class ConfigUtil {

  private static FileConfiguration config() {
    return Fortune.getInstance().getConfig();
  }

  public static String getString(String path) {
    return config().getString(path);
  }

  public static int getInt(String path) {
    return config().getInt(path);
  }

  public static boolean getBoolean(String path) {
    return config().getBoolean(path);
  }

  /**
   * Null when the path is not set.
   */
  public static String getMessage(String path) {
    final String s = getString(path);
    return s == null ? null : ChatColor.translateAlternateColorCodes('&', s);
  }

  /**
   * {0}, {1} ... stand for the arguments in order.
   */
  public static String getMessage(String path, Object... args) {
    final String s = getMessage(path);
    return s == null ? null : format(s, args);
  }

  /**
   * Null when the path is not set.
   */
  public static List<String> getList(String path) {
    if (!config().isSet(path))
      return null;
    final List<String> list = new ArrayList<>();
    for (String s : config().getStringList(path))
      list.add(ChatColor.translateAlternateColorCodes('&', s));
    return list;
  }

  public static List<String> getList(String path, Object... args) {
    final List<String> list = getList(path);
    if (list != null)
      list.replaceAll(s -> format(s, args));
    return list;
  }

  public static int getSlot(String path) {
    return InventoryUtil.getSlotByXY(getInt(path + ".x"), getInt(path + ".y"));
  }

  public static int getBackSlot(String path) {
    return getSlot(path + ".back");
  }

  /**
   * A player head carrying the base64 texture. The profile goes into the meta's private
   * "profile" field, as Bukkit has no API for it.
   */
  public static ItemStack getHeadByTextures(String texture) {
    // From 1.13 on the head has its own material.
    final ItemStack head = NMSVersion.isAtLeast1_13()
        ? new ItemStack(Material.valueOf("PLAYER_HEAD"))
        : new ItemStack(Material.valueOf("SKULL_ITEM"), 1, (short) 3);
    final SkullMeta meta = (SkullMeta) head.getItemMeta();
    final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(texture.getBytes(StandardCharsets.UTF_8)), null);
    profile.getProperties().put("textures", new Property("textures", texture));
    try {
      final Field field = meta.getClass().getDeclaredField("profile");
      field.setAccessible(true);
      field.set(meta, profile);
    } catch (ReflectiveOperationException e) {
      e.printStackTrace();
    }
    head.setItemMeta(meta);
    return head;
  }

  private static String format(String s, Object... args) {
    for (int i = 0; i < args.length; i++)
      s = s.replace("{" + i + "}", String.valueOf(args[i]));
    return s;
  }
}
