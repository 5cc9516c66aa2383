// Stand-in for the Minecraft server class ParticleParamRedstone (1.13+): the coloured dust particle, colours 0..1.
package standin.nms;

public abstract class DustParam {
    final float r, g, b;

    protected DustParam(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
