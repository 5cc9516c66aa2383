// Stand-in for the Minecraft server's outgoing packets: each keeps the text it prints, made when it is built.
package standin.nms;

import java.util.Locale;

public abstract class NmsPacket {
    private final String text;

    protected NmsPacket(String text) {
        this.text = text;
    }

    protected static String spawn(NmsArmorStand<?> e) {
        return String.format(Locale.ROOT, "SpawnEntityLiving #%d at %.2f %.2f %.2f name \"%s\" invisible=%b small=%b",
                e.getId(), e.locX, e.locY, e.locZ, e.customName, e.invisible, e.small);
    }

    protected static String destroy(int... ids) {
        StringBuilder text = new StringBuilder("EntityDestroy");
        for (int id : ids)
            text.append(" #").append(id);
        return text.toString();
    }

    protected static String particles(DustParam dust, double x, double y, double z) {
        return particles("REDSTONE", x, y, z, dust.r, dust.g, dust.b);
    }

    /** Colours are 0..1 (1.12 sends them as the offsets) and print as 0-255. */
    protected static String particles(String name, double x, double y, double z, float r, float g, float b) {
        return String.format(Locale.ROOT, "WorldParticles %s at %.2f %.2f %.2f colour %d,%d,%d",
                name, x, y, z, Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
    }

    @Override
    public String toString() {
        return text;
    }
}
