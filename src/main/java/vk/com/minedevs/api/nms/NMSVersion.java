/*
 * Works out the server's internal package version once, in init, and uses it to pick a hologram
 * implementation and to load CraftBukkit and server classes by reflection. The version field stays
 * null until init runs, so isAtLeast1_13, getOBC and getNMS need init to have been called first. A
 * package suffix that is not one of the listed constants becomes NOT_SUPPORTED.
 */
package vk.com.minedevs.api.nms;

import org.bukkit.util.EulerAngle;

import vk.com.minedevs.Fortune;
import vk.com.minedevs.api.holo.HologramAPI;
import vk.com.minedevs.utils.CraftVector;

public enum NMSVersion {
  NOT_SUPPORTED, v1_12_R1, v1_13_R1, v1_13_R2, v1_14_R1, v1_15_R1;
  /**
   * Set only by init; every other static method reads it.
   */
  private static NMSVersion version;

  public static boolean isAtLeast1_13() {
    // Relies on the constant order: NOT_SUPPORTED (ordinal 0) and v1_12_R1 (1) give false, while
    // v1_13_R1 (2) and later give true.
    return version.ordinal() > v1_12_R1.ordinal();
  }

  public static void init(Fortune plugin) {
    try {
      String name = plugin.getServer().getClass().getPackage().getName();
      // Takes the last package segment, so "org.bukkit.craftbukkit.v1_14_R1" gives v1_14_R1;
      // valueOf throws for any other suffix, and the catch maps that to NOT_SUPPORTED.
      version = NMSVersion.valueOf(name.substring(name.lastIndexOf('.') + 1));
    } catch (Exception e) {
      version = NMSVersion.NOT_SUPPORTED;
    }
  }

  public static EulerAngle fromNMS(CraftVector old) {
    // Converts each axis from degrees to radians, so 90 becomes about 1.5708.
    return new EulerAngle(Math.toRadians(old.getX()), Math.toRadians(old.getY()), Math.toRadians(old.getZ()));
  }

  public static HologramAPI getHOLO() {
    // Makes a new instance on each call, and returns null for NOT_SUPPORTED.
    if (version == NMSVersion.v1_12_R1)
      return new HologramAPIImpl1_12_2();
    else if (version == NMSVersion.v1_13_R1)
      return new HologramAPIImpl1_13();
    else if (version == NMSVersion.v1_13_R2)
      return new HologramAPIImpl1_13_2();
    else if (version == NMSVersion.v1_14_R1)
      return new HologramAPIImpl1_14();
    else if (version == NMSVersion.v1_15_R1)
      return new HologramAPIImpl1_15();
    else
      return null;

  }

  public static NMSVersion getCurr() {
    return version;
  }

  public static Class<?> getOBC(String name) {
    try {
      // getOBC("CraftServer") under v1_15_R1 loads org.bukkit.craftbukkit.v1_15_R1.CraftServer; a
      // failed lookup is rethrown unchecked.
      return Class.forName("org.bukkit.craftbukkit." + version.name() + '.' + name);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static Class<?> getNMS(String name) {
    try {
      return Class.forName("net.minecraft.server." + version.name() + '.' + name);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
