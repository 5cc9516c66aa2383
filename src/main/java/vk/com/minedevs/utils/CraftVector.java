package vk.com.minedevs.utils;

/**
 * Three angles in degrees, turned into an EulerAngle by NMSVersion.fromNMS.
 */
public class CraftVector {

  private final double x, y, z;

  public CraftVector(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }
}
