package net.minecraft.network.chat;

/** Stand-in for Minecraft's chat Component: plain text. */
public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    /** empty */
    public static Component m_237119_() {
        return new Component("");
    }

    public String getString() {
        return text;
    }
}
