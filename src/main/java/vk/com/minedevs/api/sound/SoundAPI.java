/*
 * Contract for playing a sound to one player or at a world location, given as a SoundType or a raw
 * Sound, with or without volume and pitch. getSound turns a SoundType into the Sound to play.
 */
package vk.com.minedevs.api.sound;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/*
  Sounds

  Interface to play sound by {@link SoundType}
 */
public interface SoundAPI {

  void play(Player player, SoundType type);

  void play(Player player, SoundType type, float volume, float pitch);

  void play(Player player, Sound sound);

  void play(Player player, Sound sound, float volume, float pitch);

  void play(Location location, SoundType type);

  void play(Location location, SoundType type, float volume, float pitch);

  void play(Location location, Sound sound);

  void play(Location location, Sound sound, float volume, float pitch);

  Sound getSound(SoundType type);
}
