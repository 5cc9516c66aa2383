// Stand-in for the Bukkit API: three rotation angles in radians.
package org.bukkit.util;

public class EulerAngle {
    public EulerAngle(double x, double y, double z) {
    }
}
