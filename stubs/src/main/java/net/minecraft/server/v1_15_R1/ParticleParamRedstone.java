// Stand-in for the Minecraft server class ParticleParamRedstone (1.15): coloured dust, colours 0..1.
package net.minecraft.server.v1_15_R1;

public class ParticleParamRedstone extends standin.nms.DustParam implements ParticleParam {
    public ParticleParamRedstone(float r, float g, float b, float scale) {
        super(r, g, b);
    }
}
