/*
 * Shows one character's settings as a scrolling list of four rows (name, display name, description
 * and item count) and opens an editor for the clicked row. A click on a row calls m_7435_ and runs
 * that row's runnable, which hands a new widget to the PushWidgetFun given at construction. The
 * pop-up edit boxes pass the entered text back when Enter is pressed. The widget's scrollOffset is
 * copied into each row before it is drawn, and the same offset turns a click's y into a row index,
 * so drawing and hit testing stay in step. Display name and description change on the character
 * itself, while a name change goes through deleteFun and addFun with a copy.
 */
package net.telvevex.yourcharacter.screens.widgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.screens.AdminScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class CharacterSettingsWidget extends AbstractWidget implements Renderable, GuiEventListener, YourCharacterWidget {
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");


    /**
     * Holds the four rows in a fixed order; a click's computed index is a position in this list,
     * so reordering the adds in the constructor changes which editor each row opens.
     */
    protected final List<CharacterSettingButton> Buttons;
    /**
     * Pixels the list is scrolled, kept in 0..152 by every handler here that sets it; the thumb is
     * drawn this far below its top position.
     */
    private int scrollOffset = 0;
    /**
     * Callbacks from the caller: PopWidgetFun and RefreshFun run after an in-place edit, and
     * deleteFun and addFun run only for a name change.
     */
    final Runnable PopWidgetFun;
    final Runnable RefreshFun;
    final Consumer<RPCharacter> deleteFun;
    final Consumer<RPCharacter> addFun;

    public CharacterSettingsWidget(int x, int y, RPCharacter RPCharacter,Consumer<YourCharacterWidget> PushWidgetFun, Runnable popWidgetFun, Runnable refreshFun, Consumer<RPCharacter> deleteFun, Consumer<RPCharacter> addFun){
        super(x,y,164,164, Component.m_237113_("CharacterScroll"));
        this.PopWidgetFun = popWidgetFun;
        this.RefreshFun = refreshFun;
        this.deleteFun = deleteFun;
        this.addFun = addFun;
        ArrayList<CharacterSettingButton> buttons = new ArrayList<>();
        // Each lambda reads the character's field when the row is clicked, so the edit box opens
        // with the current value; the Supplier is read again each time the row's text is drawn.
        buttons.add(new CharacterSettingButton(m_252754_() + 4,m_252907_()+4, "The ID is related to data saving that's it.",() -> PushWidgetFun.accept(ChangeName(x,y,RPCharacter.Name.m_7916_(),RPCharacter)),() -> RPCharacter.Name.m_7916_()));
        buttons.add(new CharacterSettingButton(m_252754_() + 4,m_252907_()+4, "The name shown to you.",() -> PushWidgetFun.accept(ChangeDisplayName(x,y,RPCharacter.DisplayName.m_7916_(),RPCharacter)),() -> RPCharacter.DisplayName.m_7916_()));
        buttons.add(new CharacterSettingButton(m_252754_() + 4,m_252907_()+4, "The description.",() -> PushWidgetFun.accept(ChangeDescription(x,y,RPCharacter.Description.m_7916_(),RPCharacter)),() -> RPCharacter.Description.m_7916_()));
        // This row shows the count of CharacterItems, and clicking it opens the item list instead
        // of an edit box.
        buttons.add(new CharacterSettingButton(m_252754_() + 4,m_252907_()+4, "CharacterItems",() -> PushWidgetFun.accept(CharacterItemsUI(x,y,RPCharacter)),() -> String.valueOf(RPCharacter.CharacterItems.length)));
        Buttons = buttons;
    }
    /**
     * Name goes through delete and add instead of an in-place change. The copy is built from
     * serializeNBT() before deleteFun runs, so the data still exists when addFun receives it, and
     * is marked edited so that a save sends it with the deletion.
     */
    private YourCharacterWidget ChangeName(int x, int y, String initial, RPCharacter rpCharacter){
        return new PopUpEditBox(x,y,initial,(val)->{
            RPCharacter rpCharacterCopy = new RPCharacter(rpCharacter.serializeNBT()); // clone
            //remove:
            deleteFun.accept(rpCharacter);
            rpCharacterCopy.Name = StringTag.m_129297_(val);
            rpCharacterCopy.edited = true;
            //put back in with new value
            addFun.accept(rpCharacterCopy);
        });
    }
    /**
     * The item list is built by AdminScreen.characterItemScrollWidget, and 0 is passed to it
     * unchanged.
     */
    private YourCharacterWidget CharacterItemsUI(int x, int y, RPCharacter RPCharacter){
        return AdminScreen.characterItemScrollWidget(x,y,RPCharacter,0);
    }
    /**
     * Writes the new value into the same object, then runs PopWidgetFun and after it RefreshFun;
     * no copy is needed because only this field changes.
     */
    public PopUpEditBox ChangeDisplayName(int x, int y, String initial, RPCharacter RPCharacter){
        return new PopUpEditBox(x,y,initial,(val)->{
            RPCharacter.DisplayName = StringTag.m_129297_(val);
            PopWidgetFun.run();
            RefreshFun.run();
        });
    }

    /**
     * Works like ChangeDisplayName but writes Description.
     */
    private YourCharacterWidget ChangeDescription(int x, int y, String initial, RPCharacter RPCharacter){
        return new PopUpEditBox(x,y,initial,(val)->{
            RPCharacter.Description = StringTag.m_129297_(val);
            PopWidgetFun.run();
            RefreshFun.run();
        });
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        //Grab ScrollBar:
        guiGraphics.m_280218_(UI,m_252754_() + 156,m_252907_()+4 +scrollOffset,214,44,4,8);

        // Rows are placed every frame from the current scrollOffset, one to one with the thumb:
        // raising scrollOffset by 10 moves the thumb down 10 and every row up 10.
        int counter = 0;
        for(CharacterSettingButton button: Buttons){
            // At scrollOffset 0 the four rows sit at 0, 16, 32 and 48 below the base.
            button.scrollOffset = scrollOffset - counter*16;
            button.m_88315_(guiGraphics,mouseX,mouseY,partialTick);
            counter++;
        }

    }

    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The wheel moves the list only while f_93622_ is set; delta is cut to an int, so a delta
        // of 1.0 lowers scrollOffset by 1 and a fraction such as 0.5 changes nothing.
        if(this.f_93622_) {
            scrollOffset -= (int) delta;
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > 152) scrollOffset = 152;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The row area runs from 4 past m_252754_() to 152 past it and from 4 past m_252907_() to
        // 162 past it, lower bounds excluded; the scroll bar column is tested only when this
        // misses.
        boolean xOnButton = m_252754_() + 4 < mouseX && mouseX <= this.m_252754_() + 152;
        boolean yOnButton = m_252907_() + 4 < mouseY && mouseY <= this.m_252907_() + 162;
        boolean hover = xOnButton && yOnButton;
        // The index adds the scroll to the click's distance below the first row's base: with
        // scrollOffset 20 and a click 10 below it, (20+10)/16 = 1.875, floored to 1, the display
        // name row.
        if(hover) {
            // Each button is 16 high.
            double index = Math.floor((scrollOffset + ((mouseY - m_252907_() - 4)))/16.0);
            // So if the amount of buttons is less or equal to the amount we think should be clicked, they dont exist.
            if(Buttons.size() <= index) return false;
            // if its less than 0, the button is outside the widget.
            if(index < 0) return false;
            // Called with Minecraft.m_91087_().m_91106_() only once an existing row was hit,
            // before that row's runnable runs.
            m_7435_(Minecraft.m_91087_().m_91106_());
            Buttons.get((int)index).runnable.run();
            return true;
        }
        // The bar column is the 4 pixels matching the thumb, which is drawn at m_252754_()+156 and
        // is 4 wide.
        boolean onScrollX = (mouseX > m_252754_()+156 && mouseX <= m_252754_() + 160);
        boolean onScrollY = (mouseY > this.m_252907_()+4 && mouseY <= this.m_252907_() + 160);
        if(onScrollX && onScrollY){
            draggingScroll = true;

            // A click on the bar moves the thumb to the pointer: a click 40 below m_252907_()+4
            // sets scrollOffset to 40, and values outside 0..152 are clamped.
            scrollOffset = (int)mouseY - (m_252907_() + 4);
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > 152) scrollOffset = 152;

            return true;
        }
        return false;
    }
    /**
     * Set by a click on the bar and cleared on release; while it is set, drags keep moving the
     * thumb even if the pointer leaves the bar.
     */
    protected boolean draggingScroll = false;



    /**
     * Uses the pointer's own y, not dragX or dragY, with the same mapping and clamp as a click on
     * the bar.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if(draggingScroll){
            scrollOffset = (int)mouseY - (m_252907_() + 4);
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset > 152) scrollOffset = 152;
            return true;
        }
        return false;
    }

    /**
     * Returns false, so the release is not consumed here.
     */
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        draggingScroll = false;
        return false;
    }


    public YourCharacterWidgetType getWidgetType() {
        return YourCharacterWidgetType.CharacterSettings;
    }

    @Override
    public AbstractWidget getWidget() {
        return this;
    }


    /**
     * One row: Value is drawn on top in white, Description below it in light gray, and runnable is
     * run by the parent's click handler.
     */
    public static class CharacterSettingButton implements Renderable {
        /**
         * yOffset is the row's unscrolled top; scrollOffset is set by the parent each frame before
         * drawing and already includes this row's 16-pixel step.
         */
        private final int yOffset;
        public final int x;
        private int scrollOffset = 0;
        public final Runnable runnable;
        public final String Description;
        public final Supplier<String> Value;
        public CharacterSettingButton(int x, int yOffset,String Description,Runnable ChangeValue,Supplier<String> DisplayValue ){
            this.x = x;
            this.yOffset = yOffset;
            this.runnable = ChangeValue;
            this.Description = Description;
            this.Value = DisplayValue;
        }

        @Override
        public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            boolean xOnButton = x - 1 < mouseX && mouseX <= x + 151;
            // With the parent's scrollOffset s and row index i, y is yOffset - s + 16i; the hover
            // test covers the 152 by 16 area starting at (x, y).
            int y = yOffset - scrollOffset;
            boolean yOnButton = y - 1 < mouseY && mouseY <= y + 15;
            boolean hover = xOnButton && yOnButton;
            //The buttonRenderer:
            int height = ((y + 16) - yOffset);
            // height is how much of the row lies below the top edge at yOffset, and lowerHeight
            // how much lies above the bottom edge at yOffset+156; a row with either at 0 or less
            // is skipped. For example, y = yOffset+150 gives lowerHeight 6, so only the top 6 rows
            // of the texture are drawn.
            int lowerHeight = ((yOffset + 156) - y);
            boolean useLowerHeight = lowerHeight <= 16;
            if(height > 16) height = 16;
            if(height <= 0) return;
            if(lowerHeight <= 0) return;
            // Only a row that is drawn goes one step back; the end of this method undoes it.
            guiGraphics.m_280168_().m_252880_(0,0,-1);
            // 56 is used when the row is not hovered and 72 when it is; a row cut at the top is
            // drawn from y+16-height, with the texture shifted by the same amount.
            if(!hover && !useLowerHeight) guiGraphics.m_280218_(UI,x,y+16-height,0,56+16-height,152,height);
            if(hover && !useLowerHeight) guiGraphics.m_280218_(UI,x,y+16-height,0,72+16-height,152,height);

            if(!hover && useLowerHeight) guiGraphics.m_280218_(UI,x,y,0,56,152,lowerHeight);
            if(hover && useLowerHeight) guiGraphics.m_280218_(UI,x,y,0,72,152,lowerHeight);



            // The 0.5 factor here and the 2.0 factor after the text cancel out, which is why text
            // positions are doubled: (x+2)*2 lands at x+2.
            guiGraphics.m_280168_().m_85841_(0.5f, 0.5f, 1.0f);
            // The Text:
            if(y + 10 > yOffset + 4 && y + 6 < yOffset + 160) guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_,Value.get(),(x + 2)*2,(y + 2)*2, DyeColor.WHITE.m_41071_());
            // Each line is drawn only while it is near the visible band: at y = yOffset-6 the
            // value line is hidden, since y+10 is not above yOffset+4, but the description is
            // drawn, since y+17 is. Value.get() runs each time its line is drawn.
            if(y + 17 > yOffset + 4 && y + 12 < yOffset + 160) guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_,Description,(x + 2)*2,(y + 8)*2, DyeColor.LIGHT_GRAY.m_41071_());
            // The early returns above come before the step back and the scale, so every path that
            // applies them also reverses them here.
            guiGraphics.m_280168_().m_85841_(2.0f, 2.0f, 1.0f);
            guiGraphics.m_280168_().m_252880_(0,0,1);
        }
    }
    /**
     * An edit box that reports itself as a pop-up and passes its text to FinishedTask when Enter
     * is pressed; it does not remove itself.
     */
    public static class PopUpEditBox extends EditBox implements YourCharacterWidget {

        public final Consumer<String> FinishedTask;

        public PopUpEditBox(int x, int y,@Nullable String initial, Consumer<String> finishedTask) {
            // Placed one pixel right of the given x, 150 wide and 10 high.
            super(Minecraft.m_91087_().f_91062_, x + 1, y, 150,10, Component.m_237113_("pop up text box"));
            this.FinishedTask = finishedTask;
            m_94199_(80);
            // A null initial value becomes an empty string, so null is never passed to m_94144_.
            m_94144_(initial==null?"":initial);
        }

        public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
            // Only the main Enter key is handled here; keypad Enter has its own GLFW code and,
            // like every other key, goes to EditBox.
            if (keyCode == GLFW.GLFW_KEY_ENTER) {
                // Passes the current text, which may be empty, and consumes the key.
                FinishedTask.accept(this.m_94155_());
                return true;
            }
            return super.m_7933_(keyCode, scanCode, modifiers);
        }
        public YourCharacterWidgetType getWidgetType() {
            return YourCharacterWidgetType.TextBox;
        }

        @Override
        public AbstractWidget getWidget() {
            return this;
        }


        /**
         * Returning true marks this widget as a pop-up, overriding the interface's default of
         * false.
         */
        @Override
        public boolean popUp() {
            return true;
        }
    }






}
