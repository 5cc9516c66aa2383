package vk.com.minedevs.api.sound;

/**
 * Sounds the plugin plays; SoundAPI.getSound gives the Bukkit Sound of each.
 */
public enum SoundType {
  CLICK, NO, CHEST_OPEN, WIN
}
