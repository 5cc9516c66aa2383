// Stand-in for the Minecraft server class PacketPlayOutSpawnEntityLiving (1.13): shows a living entity as it is now.
package net.minecraft.server.v1_13_R1;

public class PacketPlayOutSpawnEntityLiving extends standin.nms.NmsPacket implements Packet<Object> {
    public PacketPlayOutSpawnEntityLiving(EntityArmorStand entity) {
        super(spawn(entity));
    }
}
