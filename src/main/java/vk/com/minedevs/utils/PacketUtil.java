package vk.com.minedevs.utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import vk.com.minedevs.api.nms.NMSVersion;

/**
 * Packet helpers through reflection, so one build serves every supported server version.
 */
public class PacketUtil {

  public static void sendPacket(Player player, Object packet) {
    try {
      Object handle = player.getClass().getMethod("getHandle").invoke(player);
      Object connection = handle.getClass().getField("playerConnection").get(handle);
      connection.getClass().getMethod("sendPacket", NMSVersion.getNMS("Packet")).invoke(connection, packet);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * A coloured dust particle packet at loc, to be sent with sendPacket; r, g and b are 0-255.
   * Only 1.12 uses the particle name, later versions always make dust.
   */
  public static Object createParticlePacket(Location loc, String particle, int r, int g, int b) {
    try {
      Class<?> packet = NMSVersion.getNMS("PacketPlayOutWorldParticles");
      float red = r / 255f, green = g / 255f, blue = b / 255f;
      if (NMSVersion.getCurr() == NMSVersion.v1_12_R1) {
        // 1.12 carries the colour in the offsets, with speed 1 and count 0.
        Class<?> type = NMSVersion.getNMS("EnumParticle");
        return packet.getConstructor(type, boolean.class, float.class, float.class, float.class, float.class,
            float.class, float.class, float.class, int.class, int[].class).newInstance(type.getMethod("valueOf",
            String.class).invoke(null, particle), true, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(),
            red, green, blue, 1f, 0, new int[0]);
      }
      Class<?> param = NMSVersion.getNMS("ParticleParam");
      Object dust = NMSVersion.getNMS("ParticleParamRedstone").getConstructor(float.class, float.class, float.class,
          float.class).newInstance(red, green, blue, 1f);
      if (NMSVersion.getCurr() == NMSVersion.v1_15_R1) {
        return packet.getConstructor(param, boolean.class, double.class, double.class, double.class, float.class,
            float.class, float.class, float.class, int.class).newInstance(dust, true, loc.getX(), loc.getY(),
            loc.getZ(), 0f, 0f, 0f, 0f, 1);
      }
      return packet.getConstructor(param, boolean.class, float.class, float.class, float.class, float.class,
          float.class, float.class, float.class, int.class).newInstance(dust, true, (float) loc.getX(),
          (float) loc.getY(), (float) loc.getZ(), 0f, 0f, 0f, 0f, 1);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
