package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's EditBox: one line of text, typed at its end, with backspace. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        maxLength = length;
        m_94144_(value);
    }

    /**
     * No focus is checked, unlike the game, so the first EditBox on a screen takes every backspace
     * and every typed character.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 259 is backspace
        if (keyCode != 259) return false;
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Unlike the game, '§' is accepted.
        if (codePoint < ' ' || codePoint == 127) return false;
        if (value.length() < maxLength) value += codePoint;
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280488_(font, value + "_", m_252754_() + 4, m_252907_() + (height - 8) / 2, 0xE0E0E0);
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
    }
}
