package net.minecraft.world.item;

/** Stand-in for Minecraft's DyeColor: the colours the mod writes text in. */
public enum DyeColor {
    WHITE(0xF9FFFE),
    LIGHT_GRAY(0x9D9D97);

    private final int textColor;

    DyeColor(int textColor) {
        this.textColor = textColor;
    }

    /** getTextColor */
    public int m_41071_() {
        return textColor;
    }
}
