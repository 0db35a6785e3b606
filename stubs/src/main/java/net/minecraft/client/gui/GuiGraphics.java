package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's GuiGraphics, and for the renderer behind it: each text is kept with its
 * place on the screen, as "x,y text"; images draw nothing.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> texts = new ArrayList<>();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    /** drawString */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        texts.add(pose.screenX(x) + "," + pose.screenY(y) + " " + text);
        return 0;
    }

    /** drawCenteredString: x is the text's centre */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        texts.add(pose.screenX(x) + "," + pose.screenY(y) + " (centred) " + text);
    }
}
