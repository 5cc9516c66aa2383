// Stand-in for the Minecraft server class EntityArmorStand (1.12): state in standin.nms.NmsArmorStand.
package net.minecraft.server.v1_12_R1;

public class EntityArmorStand extends standin.nms.NmsArmorStand<World> {
    public EntityArmorStand(World world) {
        super(world, 0, 0, 0);
    }

    public void setCustomName(String name) {
        customName = name;
    }
}
