// Stand-in for the Minecraft server class ChatComponentText: the plain text shared by every version's ChatComponentText.
package standin.nms;

public abstract class NmsText {
    private final String text;

    protected NmsText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
