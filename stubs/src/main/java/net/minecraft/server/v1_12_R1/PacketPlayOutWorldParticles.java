// Stand-in for the Minecraft server class PacketPlayOutWorldParticles (1.12): a redstone colour travels as the offsets.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutWorldParticles extends standin.nms.NmsPacket implements Packet<Object> {
    public PacketPlayOutWorldParticles(EnumParticle particle, boolean far, float x, float y, float z,
            float offX, float offY, float offZ, float speed, int count, int... data) {
        super(particles(particle.name(), x, y, z, offX, offY, offZ));
    }
}
