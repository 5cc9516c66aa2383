// Stand-in for the Minecraft server classes Entity/EntityArmorStand: state shared by every version's EntityArmorStand.
package standin.nms;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NmsArmorStand<W> {
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    private final int id = IDS.getAndIncrement();
    private final W world;
    public double locX, locY, locZ;
    protected String customName;
    boolean small, invisible;

    protected NmsArmorStand(W world, double x, double y, double z) {
        this.world = world;
        setLocation(x, y, z, 0, 0);
    }

    public int getId() {
        return id;
    }

    public W getWorld() {
        return world;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public void setBasePlate(boolean basePlate) {
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }
}
