// Stand-in for the Minecraft server enum EnumParticle (1.12): particle types, a few of them.
package net.minecraft.server.v1_12_R1;

public enum EnumParticle {
    EXPLOSION_NORMAL, FLAME, HEART, REDSTONE, VILLAGER_HAPPY
}
