// Stand-in for the Minecraft server interface IChatBaseComponent (1.14): a chat text component.
package net.minecraft.server.v1_14_R1;

public interface IChatBaseComponent {
    String getText();
}
