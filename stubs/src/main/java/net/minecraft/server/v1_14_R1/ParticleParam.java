// Stand-in for the Minecraft server interface ParticleParam (1.14): a particle type with its options.
package net.minecraft.server.v1_14_R1;

public interface ParticleParam {
}
