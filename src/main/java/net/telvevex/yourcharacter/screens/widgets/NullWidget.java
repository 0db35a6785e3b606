/*
 * A widget with zero position and size and an empty message that draws nothing and gives no
 * narration, so it can stand where a YourCharacterWidget is needed while showing nothing and
 * reporting type Null.
 */
package net.telvevex.yourcharacter.screens.widgets;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class NullWidget extends AbstractWidget implements YourCharacterWidget{

    public NullWidget() {
        super(0,0,0,0, Component.m_237119_());
    }

    @Override
    public YourCharacterWidgetType getWidgetType() {
        return YourCharacterWidgetType.Null;
    }

    @Override
    public AbstractWidget getWidget() {
        return this;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {

    }
}
