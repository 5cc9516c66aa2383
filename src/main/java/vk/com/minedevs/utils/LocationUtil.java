/*
 * Static location helpers. One parses a stored "world;x;y;z" string with optional yaw and pitch,
 * and one measures distance while guarding against different worlds. Another tests a 32-block
 * radius, and the last launches a firework with a random effect type and colour.
 */
package vk.com.minedevs.utils;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class LocationUtil {

  private static final Random RANDOM = new Random();

  /**
   * Parses "world;x;y;z" (with rotation: ";yaw;pitch" follow). Null for unreadable text or an
   * unknown world.
   */
  public static Location stringToLocation(String text, boolean rotation) {
    try {
      // Parts beyond those read are ignored, and too few parts throw an index error that is caught
      // below. For example, "world;1;64;-2" gives (1, 64, -2) without rotation, but null with
      // rotation, because p[4] is missing.
      final String[] p = text.split(";");
      final World world = Bukkit.getWorld(p[0]);
      if (world == null)
        return null;
      final Location loc = new Location(world, Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
      if (rotation) {
        loc.setYaw(Float.parseFloat(p[4]));
        loc.setPitch(Float.parseFloat(p[5]));
      }
      return loc;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * Double.MAX_VALUE for points in different worlds.
   */
  public static double distance(Location a, Location b) {
    // Bukkit's Location.distance throws for points in different worlds; this guard returns
    // MAX_VALUE instead, and does the same when a has no world.
    if (a.getWorld() == null || !a.getWorld().equals(b.getWorld()))
      return Double.MAX_VALUE;
    return a.distance(b);
  }

  /**
   * Whether the player is in the same world and within 32 blocks of the location.
   */
  public static boolean fromTheCenter(Player player, Location location) {
    // This compares the real distance with 32, and a player in another world gets MAX_VALUE and so
    // falls outside.
    return distance(player.getLocation(), location) <= 32;
  }

  public static void shootRandomFirework(Location location) {
    final Firework firework = location.getWorld().spawn(location, Firework.class);
    final FireworkMeta meta = firework.getFireworkMeta();
    final FireworkEffect.Type[] types = FireworkEffect.Type.values();
    // The effect type is picked evenly among all FireworkEffect.Type values, and each colour
    // channel is picked from 0 to 255.
    meta.addEffect(FireworkEffect.builder()
        .with(types[RANDOM.nextInt(types.length)])
        .withColor(Color.fromRGB(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256)))
        .build());
    // Power sets how long the firework flies before it bursts.
    meta.setPower(1);
    firework.setFireworkMeta(meta);
  }
}
