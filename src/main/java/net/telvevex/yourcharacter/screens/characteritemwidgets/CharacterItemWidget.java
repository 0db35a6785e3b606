/*
 * Base for the 164-pixel-square panels that edit one CharacterItem as a scrolling list of
 * CharacterItemButton rows. A subclass supplies the item through getOrNewCharacterItem, which the
 * constructor calls, and it fills Buttons in init. The panel draws a scroll handle and each row
 * offset by its index, maps clicks in the list area to that row's runnable, and moves scrollOffset
 * by the wheel, by a click on the handle track or by a drag. Rows open editors through
 * PushWidgetFun. PopUpEditBox hands its text to a callback when Enter is pressed.
 */
package net.telvevex.yourcharacter.screens.characteritemwidgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/*
CharacterItemWidgets are a set of Widgets that are used to display/change the attributes of a CharacterItem
 */
public abstract class CharacterItemWidget<T extends CharacterItem> extends AbstractWidget implements Renderable, GuiEventListener, YourCharacterWidget {
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");
    /**
     * Row i is drawn 16 * i pixels below the first, so list order is screen order. Every row is
     * built at the panel origin plus 4 and gets its place only from this index.
     */
    protected List<CharacterItemButton> Buttons = new ArrayList<>();
    /**
     * Pixels the list is scrolled, clamped to 0..148 by every handler that sets it. It is also the
     * handle's distance below its start at y + 4.
     */
    protected int scrollOffset = 0;
    /**
     * Shows another widget, such as an editor for one field; rows call it from their runnable.
     */
    protected final Consumer<YourCharacterWidget> PushWidgetFun;
    protected final Runnable PopWidgetFun;
    protected final Runnable RefreshFun;

    @NotNull
    public T WidgetCharacterItem;
    public boolean Broken = false;
    public CharacterItemWidget(int x, int y, @Nullable CharacterItem widgetCharacterItem, Consumer<YourCharacterWidget> PushWidgetFun, Runnable popWidgetFun, Runnable refreshFun, Runnable onFinish){
        super(x, y, 168-4, 168-4, Component.m_237113_("CharacterScroll"));
        this.PushWidgetFun = PushWidgetFun;
        this.PopWidgetFun = popWidgetFun;
        this.RefreshFun = refreshFun;
        // getOrNewCharacterItem runs while this constructor is still executing, before subclass
        // field initialisers, so an override may rely only on its argument. Buttons stays empty
        // until init is called.
        WidgetCharacterItem = getOrNewCharacterItem(widgetCharacterItem);

    }


    // enforce each item to have a specific form of character item when it needs to be added
    @NotNull
    public abstract T getOrNewCharacterItem(@Nullable CharacterItem charItem);

    // this will be used to create the buttons of the widget
    public abstract void init();

    /**
     * Draws the handle, ends any drag that strays from the right-hand strip, then gives each row
     * its offset and draws the rows in list order.
     */
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick){
        // Scroll handle at x+156, starting at y+4, size 4x8, u = 214 v = 44
        guiGraphics.m_280218_(
                UI, m_252754_() + 164-8, m_252907_() + 4 + scrollOffset,
                214, 44,
                4, 8
        );


        //this is to set weather dragging with the scroll button is legal

        boolean onScrollX = mouseX > m_252754_() + 164-22 && mouseX <= m_252754_() + 170;
        // A drag stays alive only while the mouse is within x + 143 to x + 170 and y + 1 to y +
        // 156. That strip is wider than the clickable track at x + 157 to x + 160.
        boolean onScrollY = mouseY > m_252907_() && mouseY <= m_252907_() + 164-8 ;

        if(!(onScrollX && onScrollY)){
            draggingScroll = false;
        }

        int counter = 0;
        for(CharacterItemButton button: Buttons){
            // Example: scrollOffset 20 gives rows 0, 1 and 2 offsets of 20, 4 and -12. Row 0 is
            // then hidden, row 1 loses its top 4 pixels, and row 2 starts 12 pixels below the list
            // start.
            button.scrollOffset = scrollOffset - (counter * 16);
            button.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            counter++;
        }
    }

    protected void m_168797_(NarrationElementOutput narrationElementOutput) {

    }


    /**
     * Acts only while f_93622_ is set. The wheel amount is truncated to an int and subtracted, so
     * a positive delta moves toward the top and a delta strictly between -1 and 1 changes nothing.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (f_93622_) {
            scrollOffset -= ((int) delta);
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
            // 148 is the handle's travel: its 8-pixel height at y + 4 + 148 ends at y + 160.
            if (scrollOffset > 148) {
                scrollOffset = 148;
            }
            return true;
        }
        return false;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The list area runs from above x + 4 up to x + 152 and from above y + 4 up to y + 162. It
        // lies left of the handle track, so a click here is never taken as a scroll.
        boolean xOnButton = (m_252754_() + 4 < mouseX && mouseX <= m_252754_() + 164-12);
        boolean yOnButton = (m_252907_() + 4 < mouseY && mouseY <= m_252907_() + 164-2);
        boolean hover = (xOnButton && yOnButton);
        if(hover){
            // Adds the scroll to the click's depth below the list start and divides by 16.
            // Example: scrollOffset 20 with mouseY at y + 30 gives floor(46 / 16) = 2, the third
            // row.
            double index = Math.floor((scrollOffset + (mouseY - m_252907_() - 4))/16);

            // A click below the last row returns false instead of indexing past the end of
            // Buttons.
            if(Buttons.size() <= index){
                return false;
            }
            if(index < 0){
                return false;
            }
            // m_7435_ is given the client's m_91106_ first; the row's runnable runs after it and
            // the click is reported as handled.
            this.m_7435_(Minecraft.m_91087_().m_91106_());
            Buttons.get((int) index).runnable.run();
            return true;

        }


        // The track spans x + 157 to x + 160 and y + 5 to y + 156. A click there starts a drag and
        // jumps the handle so that its top sits at the mouse. Example: mouseY at y + 100 sets
        // scrollOffset to 96.
        boolean onScrollX = mouseX > m_252754_() + 164-8 && mouseX <= m_252754_() + 164-4;
        boolean onScrollY = mouseY > m_252907_() + 4 && mouseY <= m_252907_() + 164-8 ;
        if(onScrollX && onScrollY){
            draggingScroll = true;
            scrollOffset = (((int) mouseY) - (m_252907_() + 4));

            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
            if (scrollOffset > 148) {
                scrollOffset = 148;
            }
            return true;

        }


        return false;
    }


    /**
     * Set by a click on the track. It is cleared on release, and by the render method whenever the
     * mouse leaves the drag strip.
     */
    protected boolean draggingScroll = false;
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
            if (draggingScroll){
                // Uses the absolute mouse position rather than dragX and dragY, so the handle's
                // top follows the pointer, with the same clamp as a click.
                scrollOffset = (((int) mouseY) - (m_252907_() + 4));


                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                if (scrollOffset > 148) {
                    scrollOffset = 148;
                }

                return true;
            }
            return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Ends any drag and returns false, so the release is not claimed.
        draggingScroll = false;
        return false;
    }

    public @NotNull AbstractWidget getWidget(){
        return this;
    }

    /**
     * Text field, 150 by 10 and shifted one pixel right of x, that returns its text through
     * FinishedTask.
     */
    public static class PopUpEditBox extends EditBox implements YourCharacterWidget{

        public final Consumer<String> FinishedTask;

        public PopUpEditBox(int x, int y, @Nullable String initial, Consumer<String> finishedTask) {
            super(Minecraft.m_91087_().f_91062_, x + 1, y, 150, 10, Component.m_237113_("pop up text box"));
            this.FinishedTask = finishedTask;
            // m_94199_ is given 80, and m_94144_ is given the initial text, with null replaced by
            // an empty string.
            this.m_94199_(80);
            this.m_94144_(initial == null ? "" : initial);
        }
        @Override
        public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
            // Only GLFW_KEY_ENTER is taken here. The keypad Enter key has a separate GLFW code and
            // goes to EditBox like every other key.
            if (keyCode == GLFW.GLFW_KEY_ENTER){
                // Nothing else happens here, so any closing of the box is up to FinishedTask.
                FinishedTask.accept(this.m_94155_());
                return true;
            }else{
                return super.m_7933_(keyCode, scanCode, modifiers);
            }

        }

        @Override
        public YourCharacterWidgetType getWidgetType() {
            return YourCharacterWidgetType.TextBox;
        }

        @Override
        public @NotNull AbstractWidget getWidget() {
            return this;
        }

        @Override
        public boolean popUp(){
            return true;
        }
    }


}
