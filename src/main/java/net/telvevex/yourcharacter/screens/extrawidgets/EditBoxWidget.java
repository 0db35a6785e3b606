/*
 * Wraps the game's EditBox as this mod's pop-up text field. It is built 150 by 10 pixels, one
 * pixel right of the given x, and starts with the given text. When Enter is pressed it passes its
 * current text to the finished-task callback, and EditBox never sees that key.
 */
package net.telvevex.yourcharacter.screens.extrawidgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class EditBoxWidget extends EditBox implements YourCharacterWidget {
    /**
     * Receives the box's text on every Enter press. Nothing here closes or clears the box
     * afterwards, so that is left to the consumer.
     */
    public final Consumer<String> FinishedTask;

    public EditBoxWidget(int x, int y, @Nullable String initial, Consumer<String> finishedTask)
    {
        super(Minecraft.m_91087_().f_91062_, x + 1, y, 150, 10, Component.m_237113_("pop up text box"));
        FinishedTask = finishedTask;
        this.m_94199_(80);
        // A null initial value becomes an empty string before it is passed to m_94144_.
        m_94144_(initial == null ? "" : initial);
    }

    // Enter hands the current text to the finished task
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            FinishedTask.accept(m_94155_());
            // Returning true marks the key as consumed.
            return true;
        }
        // Every key other than Enter keeps EditBox's normal handling.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.TextBox;
    }

    @Override
    public AbstractWidget getWidget()
    {
        return this;
    }

    @Override
    public boolean popUp()
    {
        return true;
    }
}
