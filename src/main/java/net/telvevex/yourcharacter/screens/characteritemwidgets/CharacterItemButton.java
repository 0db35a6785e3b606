/*
 * Draws one 152 by 16 row of a scrollable list: a texture strip that switches to its hover variant
 * under the mouse, with a value line and a description line in half-size text. The owning list
 * sets scrollOffset before each draw. The row is skipped once it lies wholly outside the 156-pixel
 * band that starts at yOffset, and it is cut at the top or bottom edge when only partly inside.
 * Clicks are not handled here; the owner runs runnable.
 */
package net.telvevex.yourcharacter.screens.characteritemwidgets;

import java.util.function.Supplier;

import net.telvevex.yourcharacter.Yourcharacter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

// This is used to place a Button On a CharacterItemWidget
public class CharacterItemButton implements Renderable{
    /**
     * Rows are taken from this texture: the normal strip at v 56 and the hovered strip at v 72,
     * each 152 pixels wide.
     */
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");

    // this should be relative to the top left corner of the position that the parent is in
    private final int yOffset;
    /**
     * Left edge in screen pixels; rows only ever move vertically.
     */
    public final int x;
    /**
     * Pixels this row is moved up. The owner writes its list scroll minus 16 per preceding row, so
     * it is negative for rows below the first. Example: list scroll 20 on the third row gives 20 -
     * 32 = -12.
     */
    public int scrollOffset = 0;
    /**
     * Run by the owning widget when a click lands on this row.
     */
    public final Runnable runnable;
    public final String Description;
    /**
     * Called on every drawn frame, so the shown value follows changes to the item without
     * rebuilding the button.
     */
    public final Supplier<String> Value;

    public CharacterItemButton(int x, int yOffset, String description, Runnable ChangeValue, Supplier<String> DisplayValue) {
        this.x = x;
        this.yOffset = yOffset;
        runnable = ChangeValue;
        Description = description;
        Value = DisplayValue;
    }

    public void m_88315_(GuiGraphics guiGraphics,
                          int mouseX, int mouseY,
                          float partialTick) {


        // With integer mouse positions this accepts x through x + 151, the full 152-pixel width;
        // the y test below likewise covers y through y + 15.
        boolean xOnButton = (x-1 < mouseX && mouseX <= x + 151);
        int y = (yOffset - scrollOffset);
        boolean yOnButton = (y-1 < mouseY && mouseY <= y + 15);
        boolean hover = (xOnButton && yOnButton);

        // clip the button against the top and bottom of the parent's visible area
        int height = (y + 16 - yOffset);
        // height works out to 16 - scrollOffset, the pixel rows still below the top edge;
        // lowerHeight is 156 + scrollOffset, the rows left above the bottom edge. Example:
        // scrollOffset 4 gives height 12 and lowerHeight 160; scrollOffset -144 gives height 160,
        // clamped to 16, and lowerHeight 12.
        int lowerHeight = (yOffset + 156 - y);

        // A row within 16 pixels of the bottom edge is drawn from its top and cut to lowerHeight
        // rows; any other row is cut from the top by height.
        boolean useLowerHeight = lowerHeight <= 16;



        if(height > 16){ height = 16; }
        // A row wholly above the top or below the bottom edge returns here, before the depth
        // shift, so nothing needs undoing.
        if(height <= 0){ return; }
        if(lowerHeight <= 0){ return; }
        // Only a row that is drawn goes one step back; the end of this method undoes it.
        guiGraphics.m_280168_().m_252880_(0,0,-1);
        // Top clipping moves the start down on screen and down in the texture by the same 16 -
        // height, so the visible part keeps its place. Example: height 12 draws from y + 4 using
        // texture v 60.
        if(!hover && !useLowerHeight){
            guiGraphics.m_280218_(
                    UI, x, y+(16- height),
                    0, 56+ (16-height),
                    152, height);
        }
        if(hover && !useLowerHeight){
            guiGraphics.m_280218_(
                    UI, x, y+(16- height),
                    0, 72+ (16-height),
                    152, height);
        }
        // Bottom clipping keeps the top of the strip and drops its lower rows.
        if(!hover && useLowerHeight){
            guiGraphics.m_280218_(
                    UI, x, y,
                    0, 56,
                    152, lowerHeight);
        }
        if(hover && useLowerHeight){
            guiGraphics.m_280218_(
                    UI, x, y,
                    0, 72,
                    152, lowerHeight);
        }

        // The halved x and y scale is why every text coordinate below is doubled: (x + 2) * 2 at
        // half scale lands at x + 2 on screen.
        guiGraphics.m_280168_().m_85841_(.5f,.5f,1);
        // Text Drawing
        if (y+10 > yOffset + 4 && y + 6 < yOffset + 160)
            guiGraphics.m_280488_(
                Minecraft.m_91087_().f_91062_, Value.get(),
                (x + 2)*2, (y + 2)*2,
                DyeColor.WHITE.m_41071_());
        // Each text line is drawn only while it sits inside the band. The value line needs the row
        // moved less than 6 up and less than 154 down; the description line needs less than 13 up
        // and less than 148 down.
        if (y+17 > yOffset + 4 && y + 12 < yOffset + 160)
            guiGraphics.m_280488_(
                Minecraft.m_91087_().f_91062_, Description,
                (x + 2)*2, (y + 8)*2,
                DyeColor.LIGHT_GRAY.m_41071_());
        // Undoes the scale and then the depth shift, the reverse of their earlier order, so rows
        // drawn later and the owner are unaffected.
        guiGraphics.m_280168_().m_85841_(2,2,1);
        guiGraphics.m_280168_().m_252880_(0,0,1);


    }


}
