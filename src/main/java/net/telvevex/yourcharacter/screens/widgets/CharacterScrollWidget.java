package net.telvevex.yourcharacter.screens.widgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

/**
 * Lists characters as 16-pixel rows in a 164x164 area. Clicking a row passes that row's character
 * to ButtonClicked.
 */
public class CharacterScrollWidget extends AbstractWidget implements Renderable, GuiEventListener, YourCharacterWidget {
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");


    protected final List<CharacterButton> Buttons;
    private int scrollOffset = 0;

    public final Consumer<RPCharacter> ButtonClicked;

    /**
     * @param x X location of this Scroll
     * @param y Y location of this Scroll
     * @param RPCharacters A list of Characters to display
     * @param fun Function that will be ran when Clicking a buttons
     */
    public CharacterScrollWidget(int x, int y, List<RPCharacter> RPCharacters, Consumer<RPCharacter> fun){
        super(x,y,164,164,Component.m_237113_("CharacterScroll"));
        ButtonClicked = fun;

        ArrayList<CharacterButton> buttons = new ArrayList<>();
        for(RPCharacter character: RPCharacters){
            // Every button gets the same base position. Its row position comes from the per-button
            // scrollOffset set in m_87963_.
            buttons.add(new CharacterButton(m_252754_() + 4,m_252907_()+4,character));
        }
        Buttons = buttons;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        //Grab ScrollBar:
        guiGraphics.m_280218_(UI,m_252754_() + 156,m_252907_()+4 +scrollOffset,214,44,4,8);

        // This band (142..170) is wider than the one that starts a drag (156..160). Leaving it
        // cancels any drag in progress.
        boolean onScrollX = (mouseX > m_252754_()+142 && mouseX <= m_252754_() + 170);
        boolean onScrollY = (mouseY > this.m_252907_() && mouseY <= this.m_252907_() + 160);
        if(!(onScrollY && onScrollX)) draggingScroll = false;


        int counter = 0;
        for(CharacterButton button: Buttons){
            // A button's y is yOffset - scrollOffset, so each row sits 16 lower than the one
            // before. 2.3157895 is 352/152, so the thumb's 152 pixels move the rows by 352 (22
            // rows), enough to reach the last of 32. For example, with scrollOffset 0 the third
            // button gets -32 and is drawn 32 pixels below the base.
            button.scrollOffset = (int) (2.3157895F * scrollOffset) - counter*16;
            button.m_88315_(guiGraphics,mouseX,mouseY,partialTick);
            counter++;
        }

    }

    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if(this.f_93622_) {
            // Fractional wheel deltas are truncated by the cast, so a delta of 0.5 moves nothing.
            // The wheel caps at 152, while clicking and dragging cap at 148.
            scrollOffset -= (int) delta;
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > 152) scrollOffset = 152;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean xOnButton = m_252754_() + 4 < mouseX && mouseX <= this.m_252754_() + 152;
        boolean yOnButton = m_252907_() + 4 < mouseY && mouseY <= this.m_252907_() + 162;
        boolean hover = xOnButton && yOnButton;
        if(hover) {
            // Each button is 16 high.
            double index = Math.floor(((int) (2.3157895F * scrollOffset) + ((mouseY - m_252907_() - 4)))/16.0);
            // So if the amount of buttons is less or equal to the amount we think should be clicked, they dont exist.
            if(Buttons.size() <= index) return false;
            // if its less than 0, the button is outside the widget.
            if(index < 0) return false;
            m_7435_(Minecraft.m_91087_().m_91106_());
            // The callback only runs once the index has passed both bounds checks.
            ButtonClicked.accept(Buttons.get((int)index).RPCharacter);
            return true;
        }
        boolean onScrollX = (mouseX > m_252754_()+156 && mouseX <= m_252754_() + 160);
        boolean onScrollY = (mouseY > this.m_252907_()+4 && mouseY <= this.m_252907_() + 160);
        if(onScrollX && onScrollY){
            draggingScroll = true;

            // The scroll position follows the mouse directly. A click 50 below m_252907_() gives
            // an offset of 46.
            scrollOffset = (int)mouseY - (m_252907_() + 4);
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > 148) scrollOffset = 148;

            return true;
        }
        return false;
    }
    protected boolean draggingScroll = false;



    /**
     * Dragging only takes effect if the press started on the scroll track.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if(draggingScroll){
            scrollOffset = (int)mouseY - (m_252907_() + 4);
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > 148) scrollOffset = 148;
            return true;
        }
        return false;
    }

    /**
     * Returns false so other listeners still see the release.
     */
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        draggingScroll = false;
        return false;
    }


    public YourCharacterWidgetType getWidgetType() {
        return YourCharacterWidgetType.Characters;
    }

    @Override
    public AbstractWidget getWidget() {
        return this;
    }

    /**
     * One row of the list. x and yOffset are fixed, and scrollOffset is rewritten by the owning
     * widget on every render.
     */
    public static class CharacterButton implements Renderable {
        public final RPCharacter RPCharacter;
        private final int yOffset;
        public final int x;
        private int scrollOffset = 0;
        public CharacterButton(int x,int yOffset, RPCharacter RPCharacter){
            this.RPCharacter = RPCharacter;
            this.x = x;
            this.yOffset = yOffset;
        }

        @Override
        public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            boolean xOnButton = x - 1 < mouseX && mouseX <= x + 151;
            int y = yOffset - scrollOffset;
            boolean yOnButton = y - 1 < mouseY && mouseY <= y + 15;
            boolean hover = xOnButton && yOnButton;
            //The buttonRenderer:
            // This is how far the row reaches below the top edge, capped at 16. A row 6 pixels
            // above the top gives 10, so it is drawn from y + 6 with the texture starting 6 rows
            // lower.
            int height = ((y + 16) - yOffset);
            // This is the row's distance to the bottom edge at yOffset + 156. At 16 or less the
            // row is drawn from y with only that many pixels, cutting off its lower part.
            int lowerHeight = ((yOffset + 156) - y);
            boolean useLowerHeight = lowerHeight <= 16;
            if(height > 16) height = 16;
            // Rows entirely above the top or below the bottom draw nothing.
            if(height <= 0) return;
            if(lowerHeight <= 0) return;
            // Only a row that is drawn goes one step back; the end of this method undoes it.
            guiGraphics.m_280168_().m_252880_(0,0,-1);
            if(!hover && !useLowerHeight) guiGraphics.m_280218_(UI,x,y+16-height,0,56+16-height,152,height);
            if(hover && !useLowerHeight) guiGraphics.m_280218_(UI,x,y+16-height,0,72+16-height,152,height);

            if(!hover && useLowerHeight) guiGraphics.m_280218_(UI,x,y,0,56,152,lowerHeight);
            if(hover && useLowerHeight) guiGraphics.m_280218_(UI,x,y,0,72,152,lowerHeight);



            // The 0.5 factor here pairs with the 2.0 factor after the text. Text coordinates are
            // doubled to match it.
            guiGraphics.m_280168_().m_85841_(0.5f, 0.5f, 1.0f);
            // The Text:
            if(y + 10 > yOffset + 4 && y + 6 < yOffset + 160) guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_,RPCharacter.DisplayName.m_7916_(),(x + 2)*2,(y + 2)*2, DyeColor.WHITE.m_41071_());
            if(y + 17 > yOffset + 4 && y + 12 < yOffset + 160) guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_,RPCharacter.Description.m_7916_(),(x + 2)*2,(y + 8)*2, DyeColor.LIGHT_GRAY.m_41071_());
            guiGraphics.m_280168_().m_85841_(2.0f, 2.0f, 1.0f);
            guiGraphics.m_280168_().m_252880_(0,0,1);
        }
    }
}
