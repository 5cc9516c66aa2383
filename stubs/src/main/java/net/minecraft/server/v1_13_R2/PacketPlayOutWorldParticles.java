// Stand-in for the Minecraft server class PacketPlayOutWorldParticles (1.13.2): only coloured dust is printable.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutWorldParticles extends standin.nms.NmsPacket implements Packet<Object> {
    public PacketPlayOutWorldParticles(ParticleParam particle, boolean far, float x, float y, float z,
            float offX, float offY, float offZ, float speed, int count) {
        super(particles((ParticleParamRedstone) particle, x, y, z));
    }
}
