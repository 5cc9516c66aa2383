// Stand-in for the Minecraft server class EntityArmorStand (1.14): state in standin.nms.NmsArmorStand.
package net.minecraft.server.v1_14_R1;

public class EntityArmorStand extends standin.nms.NmsArmorStand<World> {
    public EntityArmorStand(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void setCustomName(IChatBaseComponent name) {
        customName = name.getText();
    }
}
