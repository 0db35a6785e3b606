package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's ImageButton: a press runs its OnPress; its image draws nothing here. */
public class ImageButton extends AbstractWidget {
    private final OnPress onPress;

    public ImageButton(int x, int y, int width, int height, int u, int v, ResourceLocation texture, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_());
        this.onPress = onPress;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Minecraft's buttons narrate their message; this adds nothing.
     */
    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
    }

    /**
     * Minecraft's ImageButton extends Button and takes Button.OnPress.
     */
    public interface OnPress {
        void onPress(ImageButton button);
    }
}
