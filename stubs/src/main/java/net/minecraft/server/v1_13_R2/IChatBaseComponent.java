// Stand-in for the Minecraft server interface IChatBaseComponent (1.13.2): a chat text component.
package net.minecraft.server.v1_13_R2;

public interface IChatBaseComponent {
    String getText();
}
