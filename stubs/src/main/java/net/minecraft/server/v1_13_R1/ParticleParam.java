// Stand-in for the Minecraft server interface ParticleParam (1.13): a particle type with its options.
package net.minecraft.server.v1_13_R1;

public interface ParticleParam {
}
