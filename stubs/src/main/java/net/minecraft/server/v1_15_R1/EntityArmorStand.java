// Stand-in for the Minecraft server class EntityArmorStand (1.15): state in standin.nms.NmsArmorStand.
package net.minecraft.server.v1_15_R1;

public class EntityArmorStand extends standin.nms.NmsArmorStand<World> {
    public EntityArmorStand(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /**
     * Keeps only the component's text, while Minecraft stores the component itself.
     */
    public void setCustomName(IChatBaseComponent name) {
        customName = name.getText();
    }

    public double locX() {
        return locX;
    }

    public double locY() {
        return locY;
    }

    public double locZ() {
        return locZ;
    }
}
