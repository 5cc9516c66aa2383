// Stand-in for the Minecraft server enum EnumParticle (1.12): particle types, here only REDSTONE.
package net.minecraft.server.v1_12_R1;

public enum EnumParticle {
    REDSTONE
}
