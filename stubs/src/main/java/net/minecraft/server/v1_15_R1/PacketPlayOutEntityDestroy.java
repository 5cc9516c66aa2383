// Stand-in for the Minecraft server class PacketPlayOutEntityDestroy (1.15): removes entities by id.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutEntityDestroy extends standin.nms.NmsPacket implements Packet<Object> {
    public PacketPlayOutEntityDestroy(int... ids) {
        super(destroy(ids));
    }
}
