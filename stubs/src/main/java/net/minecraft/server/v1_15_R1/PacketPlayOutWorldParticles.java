// Stand-in for the Minecraft server class PacketPlayOutWorldParticles (1.15): only coloured dust is printable.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutWorldParticles extends standin.nms.NmsPacket implements Packet<Object> {
    public PacketPlayOutWorldParticles(ParticleParam particle, boolean far, double x, double y, double z,
            float offX, float offY, float offZ, float speed, int count) {
        super(particles((ParticleParamRedstone) particle, x, y, z));
    }
}
