/*
 * Asks whether to delete one RPCharacter, naming it on a 92 by 48 panel with yes and no
 * ImageButtons registered on the given AdminScreen. Both callbacks receive only the widgets array
 * holding the two buttons. The character is available through the public rpCharacter field.
 * Drawing pushes the panel back one unit in depth and prints the question at one-third scale,
 * centred on the panel's middle, x+46.
 */
package net.telvevex.yourcharacter.screens.widgets;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.screens.AdminScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public class AreYouSureWidget extends AbstractWidget implements YourCharacterWidget
{
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");
    /**
     * Supplies the name shown in the question. It is not passed to the yes or no callbacks.
     */
    public final RPCharacter rpCharacter;
    public AbstractWidget[] widgets;

    public AreYouSureWidget(int x, int y, RPCharacter rpCharacter, AdminScreen screen, Consumer<AbstractWidget[]> onYes, Consumer<AbstractWidget[]> onNo) {
        super(x, y, 92, 48, Component.m_237113_("AreYouSure"));
        this.rpCharacter = rpCharacter;
        ImageButton yes = new ImageButton(x + 15, y + 33, 23, 12, 174, 0, UI, (press) -> {
            // Reads widgets when the button is pressed, so it sees the array assigned below even
            // though the lambda is created first.
            onYes.accept(widgets);
        });
        ImageButton no = new ImageButton(x + 54, y + 33, 23, 12, 197, 0, UI, (press) -> {
            onNo.accept(widgets);
        });

        // Assigned before the buttons are registered. The array holds the two buttons only, not
        // this panel.
        widgets = new AbstractWidget[] {yes, no};

        screen.AddWidget(yes);
        screen.AddWidget(no);

    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        PoseStack pose = guiGraphics.m_280168_();
        // The panel texture goes one unit back so the registered buttons appear above it. The
        // following translate restores depth.
        pose.m_252880_(0, 0, -1);
        guiGraphics.m_280218_(UI, this.m_252754_(), this.m_252907_(), 165, 208, 91, 48);
        pose.m_252880_(0, 0, 1);

        int scale = 3;
        // At one-third scale, the coordinates are tripled to place the text at (x+46, y+19) in
        // normal pixels. The message is rebuilt from the display name on every frame, so a changed
        // name shows immediately.
        pose.m_85841_(1.0f / scale, 1.0f / scale, 1);
        guiGraphics.m_280137_(Minecraft.m_91087_().f_91062_,
                "Are you sure you want to delete " + rpCharacter.DisplayName.m_7916_() + ".",
                (this.m_252754_() + 46) * scale,
                (this.m_252907_() + 19) * scale, DyeColor.WHITE.m_41071_());
        pose.m_85841_(scale, scale, 1);
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {

    }


    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.AreYouSure;
    }

    @Override
    public AbstractWidget getWidget()
    {
        return this;
    }

    @Override
    public boolean popUp()
    {
        // Marks this panel as a pop-up for code that checks popUp().
        return true;
    }
}
