/*
 * Draws a 164 by 164 scrolling list of rows, each row a ScrollButton wrapping one object of type
 * T, and turns clicks into select, remove or scroll actions. Subclasses fill ScrollButtons. Rows
 * are shown in pages of 32, chosen by Page. One ScrollOffset, clamped to 0..304, is shared by the
 * wheel, the scrollbar and dragging. Drawing and click hit-testing both derive row positions from
 * the same formula, scroll shift = 1.1578947 × ScrollOffset and row top = list top + 16 × row −
 * shift, so they stay aligned. At the maximum offset of 304 the shift is about 352 pixels, which
 * is 22 rows. With 10 rows visible in 160 pixels, that brings row 32 of a full page into view.
 */
package net.telvevex.yourcharacter.screens.widgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public abstract class AbstractScrollWidget <T>  extends AbstractWidget implements Renderable, GuiEventListener,
        YourCharacterWidget
{
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");
    protected final List<ScrollButton> ScrollButtons;
    /**
     * Kept within 0..304 by every setter in this class. The second constructor copies its initial
     * value without clamping.
     */
    private int ScrollOffset = 0;
    public final Consumer<T> CharacterSelectedFun;

    public final Consumer<T> CharacterRemovedFun;
    public final Runnable AddButton;

    /**
     * Flags read by this class and by ScrollButton. Only UseDelete and Page affect behaviour in
     * the code shown here.
     */
    public boolean UseDelete = false;
    public boolean UseADD = false;

    public boolean UsePages = false;
    public int Page = 0;

    public AbstractScrollWidget(int x, int y, Consumer<T> selectedFun, Consumer<T> removedFun, Runnable addFun) {
        super(x, y, 164, 164, Component.m_237113_("CharacterScroll"));
        CharacterSelectedFun = selectedFun;
        CharacterRemovedFun = removedFun;
        AddButton = addFun;
        ScrollButtons = new ArrayList<>();
    }

    public AbstractScrollWidget(int x, int y, Consumer<T> selectedFun, Consumer<T> removedFun, Runnable addFun, int scrollOffsetInit) {
        super(x, y, 164, 164, Component.m_237113_("CharacterScroll"));
        CharacterSelectedFun = selectedFun;
        CharacterRemovedFun = removedFun;
        AddButton = addFun;
        ScrollOffset = scrollOffsetInit;
        ScrollButtons = new ArrayList<>();
    }


    @Override
    public int ScrollOffset(){
        return ScrollOffset;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        // The scrollbar thumb moves half as far as ScrollOffset. At 304 it sits at y+156 and its
        // 8-pixel height ends exactly at the widget's bottom edge, y+164.
        guiGraphics.m_280218_(UI, this.m_252754_() + 156,this.m_252907_() + 4 + ScrollOffset / 2, 214, 44, 4, 8);
        boolean onScrollX = mouseX > this.m_252754_() + 142 && mouseX <= this.m_252754_() + 142 + 28;
        boolean onScrollY = mouseY > this.m_252907_() && mouseY <= this.m_252907_() + 164;

        // Ends a drag as soon as the pointer leaves the band from x+142 to x+170 over the widget's
        // height, even if the button is still held.
        if (!onScrollY || !onScrollX)
            draggingScroll = false;

        // only the buttons of the current page (32 per page) are drawn
        ArrayList<ScrollButton> scrollButtons = new ArrayList<>();
        // A negative Page selects nothing, and the loop stops at the end of the list. For example,
        // Page 1 copies indices 32 to 63.
        for (int i = Page*32; i < 32 + Page*32 && Page >= 0 && i < ScrollButtons.size(); i++)
        {
            scrollButtons.add(ScrollButtons.get(i));
        }


        // The counter is the row's position within the page. Each row gets a scroll value 16 lower
        // than the one before, so it is drawn 16 pixels further down.
        int counter = 0;
        for (ScrollButton scrollButton : scrollButtons)
        {
            scrollButton.scrollOffset = (int) (1.1578947F * ScrollOffset)  - counter * 16;
            scrollButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            counter++;
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput)
    {
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta)
    {
        // Wheel input is handled only while f_93622_ is set. Otherwise it returns false, so the
        // event goes unconsumed.
        if (this.f_93622_)
        {
            // The cast applies to delta before the doubling, so a delta of 1 moves the offset by
            // 2. A positive delta moves it toward 0, the top of the list.
            ScrollOffset -= (int) delta * 2;
            if (ScrollOffset < 0) {
                ScrollOffset = 0;
            }
            if (ScrollOffset > 304) {
                ScrollOffset = 304;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The remove column runs from x+136 to x+150 and overlaps the select area. A click here
        // that misses the 4-pixel strip drops through to selection below.
        boolean xOnRemove = this.m_252754_() + 136 < mouseX && mouseX <= this.m_252754_() + 136 + 14;

        if (xOnRemove) {
            // Same row maths as drawing: at ScrollOffset 0 a click 20 pixels below the top gives
            // floor(16 / 16) = 1, the page's second row.
            double index = Math.floor((1.1578947F * ScrollOffset + (mouseY - this.m_252907_() - 4)) / 16);
            // Adding the page start converts a page-relative row to a list index. A click past the
            // last row ends handling with false, so neither selection nor the scrollbar is tried.
            if (ScrollButtons.size() <= Page * 32 + index) {
                return false;
            }
            // A negative index means the click was above the first row, in the 4-pixel top margin.
            if (index < 0) {
                return false;
            }

            // Recomputes the clicked row's top edge the way ScrollButton draws it. The extra 6
            // matches its removeY. Example: at ScrollOffset 0, row 1's strip starts at y+26, so
            // mouseY values from y+27 to y+30 hit it.
            int removeY = (int) (this.m_252907_() + 4 - (1.1578947F * ScrollOffset - index * 16));
            removeY += 6;
            boolean yOnRemove = removeY < mouseY && mouseY <= removeY + 4;

            // When UseDelete is off, a click on the strip is treated like any other click on the
            // row.
            if (yOnRemove && UseDelete)
            {
                this.m_7435_(Minecraft.m_91087_().m_91106_());
                CharacterRemovedFun.accept(ScrollButtons.get(Page * 32 + (int) index).ReturnObject);
                return true;
            }
        }

        // The select area spans x+4 to x+152 and y+4 to y+164, which is the list interior without
        // the scrollbar.
        boolean xOnButton = this.m_252754_() + 4 < mouseX && mouseX <= this.m_252754_() + 152;
        boolean yOnButton = this.m_252907_() + 4 < mouseY && mouseY <= this.m_252907_() + 164;

        boolean hover = xOnButton && yOnButton;

        if (hover) {

            double index = Math.floor((1.1578947F * ScrollOffset + (mouseY - this.m_252907_() - 4)) / 16);
            if (ScrollButtons.size() <= Page * 32 + index) {
                return false;
            }
            if (index < 0) {
                return false;
            }
            this.m_7435_(Minecraft.m_91087_().m_91106_());
            CharacterSelectedFun.accept(ScrollButtons.get(Page * 32 + (int) index).ReturnObject);
            return true;
        }
        // The scrollbar track is the 4-pixel column starting at x+156. It lies outside the select
        // area, so it is reached only when the click missed the rows.
        boolean onScrollX = mouseX > this.m_252754_() + 156 && mouseX <= this.m_252754_() + 156 + 4;
        boolean onScrollY = mouseY > this.m_252907_() + 4 && mouseY <= this.m_252907_() + 164;
        if (onScrollX && onScrollY)
        {
            draggingScroll = true;
            // Jumps the offset so the thumb, drawn at ScrollOffset / 2, lands under the cursor.
            // Example: a click at y+80 gives 2 × 76 = 152, and the thumb is drawn at y+4+76.
            ScrollOffset = 2 * ((int) mouseY - (this.m_252907_() + 4));
            if (ScrollOffset < 0) {
                ScrollOffset = 0;
            }
            if (ScrollOffset > 304) {
                ScrollOffset = 304;
            }
            return true;
        }
        return false;
    }

    /**
     * Set by a click on the track. Cleared on release, or by the render step when the pointer
     * leaves the scroll region.
     */
    protected boolean draggingScroll = false;

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY)
    {
        if (draggingScroll)
        {
            // Uses the absolute mouse position rather than dragY, with the same mapping as a click
            // on the track.
            ScrollOffset = 2 * ((int) mouseY - (this.m_252907_() + 4));
            if (ScrollOffset < 0){
                ScrollOffset = 0;
            }
            if (ScrollOffset > 304){
                ScrollOffset = 304;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button)
    {
        draggingScroll = false;
        // Returning false leaves the release unconsumed, so other listeners still receive it.
        return false;
    }

    @Override
    public AbstractWidget getWidget()
    {
        return this;
    }

    @Override
    public void AddButton()
    {
        AddButton.run();
    }

    /**
     * Draws one list row, and reads the outer widget's UI texture and UseDelete flag. yOffset is
     * the list's top inner edge, shared by all rows. The outer render step sets scrollOffset every
     * frame, before drawing, so the row's on-screen top is yOffset − scrollOffset.
     */
    public class ScrollButton implements Renderable
    {

        public final T ReturnObject;
        public final String Top;
        public final String Bottom;
        private final int yOffset;
        public final int x;

        private int scrollOffset = 0;


        public ScrollButton(int x, int yOffset, T returnObject, String top, String bottom) {
            ReturnObject = returnObject;
            Top = top;
            Bottom = bottom;
            this.x = x;
            this.yOffset = yOffset;
        }


        @Override
        public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            boolean xOnButton = this.x - 1 < mouseX && mouseX <= this.x - 1 + 152;
            int y = yOffset - scrollOffset;
            boolean yOnButton =
                    y - 1 < mouseY && mouseY <= y - 1 + 16 && mouseY <= yOffset + 160 && mouseY >= yOffset;

            boolean hover = xOnButton && yOnButton;

            // clip the button against the top and bottom edges of the list
            int height = y + 16 - (yOffset - 4);
            // The pixels left between the row's top and the list's bottom edge. At y = yOffset+150
            // this is 10, so only 10 rows of the 16-pixel texture are drawn.
            int lowerHeight = (yOffset + 160) - y;
            boolean useLowerHeight = lowerHeight <= 16;

            if (height > 16){
                height = 16;
            }
            // A negative height means the row is wholly above the top edge, and a negative
            // lowerHeight means it is wholly below the bottom edge. Either way nothing is drawn.
            if (height < 0){
                return;
            }
            if (lowerHeight < 0){
                return;
            }

            int removeY = y + 6 ;
            boolean xOnRemove = this.x + 136 - 1 < mouseX && mouseX <= this.x + 136 - 1 + 16;
            boolean yOnRemove = removeY - 1 < mouseY && mouseY < removeY + 4 ;

            boolean removeHover = yOnRemove && xOnRemove;





            guiGraphics.m_280168_().m_252880_(0, 0, -1);
            this.DrawButton(guiGraphics, hover, useLowerHeight, y, height, lowerHeight);
            if (UseDelete)
            {
                this.DrawRemoveButton(guiGraphics, removeHover, removeY);
            }

            // At half scale, text coordinates are doubled so the name lands at (x+2, y+2) and the
            // description at (x+2, y+8) in unscaled pixels.
            guiGraphics.m_280168_().m_85841_(0.5f, 0.5f, 1);
            // Each text line is drawn only while it lies near the list's vertical bounds, so
            // labels of clipped rows disappear at the edges.
            if (y + 10 > yOffset + 4 && y + 6 < yOffset + 164)
                guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, Top,
                    (x + 2) * 2,
                    (y + 2) * 2, DyeColor.WHITE.m_41071_());
            if (y + 17 > yOffset + 4 && y + 12 < yOffset + 164)
                guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, Bottom,
                    (x + 2) * 2,
                    (y + 8) * 2, DyeColor.LIGHT_GRAY.m_41071_());

            guiGraphics.m_280168_().m_85841_(2, 2, 1);
            guiGraphics.m_280168_().m_252880_(0, 0, 1);
        }

        private void DrawButton(GuiGraphics guiGraphics, boolean hover, boolean useLowerHeight, int y, int height,
                                int lowerHeight)  {


            // Texture row 56 is the normal button and row 72 the hovered one. For a top-clipped
            // row, both the screen y and the texture v shift by 16 − height, so only the lower
            // part is drawn. With height 10, drawing starts at y+6 from v 62 or 78.
            if (!hover && !useLowerHeight) {
                guiGraphics.m_280218_(UI, x, y + (16 - height), 0, 56 + (16 - height), 152, height);
            }

            if (hover &&  !useLowerHeight) {
                guiGraphics.m_280218_(UI, x, y + (16 - height), 0, 72 + (16 - height), 152, height);
            }
            if(!hover && useLowerHeight)
            {
                guiGraphics.m_280218_(UI, x, y, 0, 56, 152, lowerHeight);
            }

            if(hover && useLowerHeight)
                guiGraphics.m_280218_(UI, x, y, 0, 72, 152, lowerHeight);
        }

        private void DrawRemoveButton(GuiGraphics guiGraphics, boolean hover, int y)  {

            // Hides the remove strip once it is above yOffset−4 or below yOffset+156.
            if (y < yOffset - 4)
                return;

            if (y > yOffset + (164 - 8))
                return;

            if (!hover) {
                guiGraphics.m_280218_(UI, x + 136, y, 230, 46, 13, 4);
            }

            if (hover) {
                guiGraphics.m_280218_(UI, x + 136, y, 243, 46, 13, 4);
            }
        }
    }
}
