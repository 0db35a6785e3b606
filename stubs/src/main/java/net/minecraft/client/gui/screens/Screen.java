package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's Screen: its widgets, drawn in the order added, and the input handed to
 * them. A press goes to the first widget that takes it; a release or a wheel turn goes to the
 * widget under the mouse; a key or a typed character to the first widget that takes it, but Escape
 * closes the screen through onClose.
 */
public class Screen implements GuiEventListener {
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
    }

    /** Sizes the screen and builds its widgets anew. */
    public final void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    public List<AbstractWidget> children() {
        return new ArrayList<>(children);
    }

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    /** removeWidget */
    protected void m_169411_(AbstractWidget widget) {
        children.remove(widget);
    }

    /** clearWidgets */
    protected void m_169413_() {
        children.clear();
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children()) widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** onClose */
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children())
            if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        AbstractWidget under = widgetAt(mouseX, mouseY);
        return under != null && under.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        AbstractWidget under = widgetAt(mouseX, mouseY);
        return under != null && under.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 256 is escape
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        for (AbstractWidget widget : children())
            if (widget.m_7933_(keyCode, scanCode, modifiers)) return true;
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        for (AbstractWidget widget : children())
            if (widget.m_5534_(codePoint, modifiers)) return true;
        return false;
    }

    private AbstractWidget widgetAt(double mouseX, double mouseY) {
        for (AbstractWidget widget : children())
            if (widget.isMouseOver(mouseX, mouseY)) return widget;
        return null;
    }
}
