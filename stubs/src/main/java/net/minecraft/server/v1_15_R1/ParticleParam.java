// Stand-in for the Minecraft server interface ParticleParam (1.15): a particle type with its options.
package net.minecraft.server.v1_15_R1;

public interface ParticleParam {
}
