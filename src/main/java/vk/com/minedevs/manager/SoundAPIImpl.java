/*
 * Plays sounds either to one player at their own position or at a world location. Every overload
 * leads into one of the two four-argument versions, with volume and pitch of 1 when none are
 * given. getSound turns each SoundType into a Bukkit Sound.
 */
package vk.com.minedevs.manager;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import vk.com.minedevs.api.sound.SoundAPI;
import vk.com.minedevs.api.sound.SoundType;

/**
 * Volume and pitch are 1 when not given. Every Sound used exists from 1.12 to 1.15.
 */
public class SoundAPIImpl implements SoundAPI {

  @Override
  public void play(Player player, SoundType type) {
    play(player, getSound(type), 1F, 1F);
  }

  @Override
  public void play(Player player, SoundType type, float volume, float pitch) {
    play(player, getSound(type), volume, pitch);
  }

  @Override
  public void play(Player player, Sound sound) {
    play(player, sound, 1F, 1F);
  }

  @Override
  public void play(Player player, Sound sound, float volume, float pitch) {
    // Player.playSound is heard only by this player, at the player's current location.
    player.playSound(player.getLocation(), sound, volume, pitch);
  }

  @Override
  public void play(Location location, SoundType type) {
    play(location, getSound(type), 1F, 1F);
  }

  @Override
  public void play(Location location, SoundType type, float volume, float pitch) {
    play(location, getSound(type), volume, pitch);
  }

  @Override
  public void play(Location location, Sound sound) {
    play(location, sound, 1F, 1F);
  }

  @Override
  public void play(Location location, Sound sound, float volume, float pitch) {
    // World.playSound is heard by players near the location, so the location must have a world.
    location.getWorld().playSound(location, sound, volume, pitch);
  }

  @Override
  public Sound getSound(SoundType type) {
    switch (type) {
      case NO:
        return Sound.ENTITY_VILLAGER_NO;
      case CHEST_OPEN:
        return Sound.BLOCK_CHEST_OPEN;
      case WIN:
        return Sound.ENTITY_PLAYER_LEVELUP;
      // CLICK, like any constant without its own case, maps to UI_BUTTON_CLICK.
      default:
        return Sound.UI_BUTTON_CLICK;
    }
  }
}
