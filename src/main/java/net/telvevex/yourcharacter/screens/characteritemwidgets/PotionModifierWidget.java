/*
 * Panel that edits a PotionModifier through three rows, from the top: effect id, amplifier and
 * description. A row's runnable pushes its prebuilt editor through PushWidgetFun, and the editor's
 * callback writes one field of WidgetCharacterItem and runs PopWidgetFun. Labels are read from the
 * item on every frame, while editor starting text is fixed at init.
 */
package net.telvevex.yourcharacter.screens.characteritemwidgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.PotionModifier;
import net.telvevex.yourcharacter.screens.extrawidgets.EditBoxWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PotionModifierWidget extends CharacterItemWidget<PotionModifier>{
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");

    public PotionModifierWidget(int x, int y, @Nullable CharacterItem widgetCharacterItem, Consumer<YourCharacterWidget> PushWidgetFun, Runnable popWidgetFun, Runnable refreshFun, Runnable onFinish){
        super(x, y, widgetCharacterItem, PushWidgetFun, popWidgetFun, refreshFun, onFinish);
    }

    @Override
    public @NotNull PotionModifier getOrNewCharacterItem(@Nullable CharacterItem charItem) {
        // Any other item type, or null, yields a new PotionModifier, so the panel only edits an
        // item of the expected type.
        if(charItem instanceof PotionModifier potionModifier){
            return potionModifier;
        }else{
            return new PotionModifier();
        }
    }

    @Override
    public void init() {
        // Appends three rows to Buttons; a repeat call would append three more.
        generateButtons();
    }


    private void generateButtons() {

        EditBoxWidget effectBox = new EditBoxWidget(
                m_252754_(), m_252907_(),
                WidgetCharacterItem.Effect == null ? "Null":WidgetCharacterItem.Effect.toString(),
                text -> {
                    // Text without a colon gets the minecraft namespace. Text that
                    // ResourceLocation rejects throws before Effect changes or PopWidgetFun runs.
                    WidgetCharacterItem.Effect = new ResourceLocation(text);
                    PopWidgetFun.run();
                });

        CharacterItemButton effectResourceLocation = new CharacterItemButton(
                this.m_252754_()+ 4, this.m_252907_() + 4,
                "Effect Resource Name ex: \"minecraft:strength\"", ()-> PushWidgetFun.accept(effectBox),
                () -> WidgetCharacterItem.Effect == null ? "Null" : WidgetCharacterItem.Effect.toString());

        EditBoxWidget ampBox = new EditBoxWidget(
                m_252754_(), m_252907_(),
                String.valueOf(WidgetCharacterItem.amplifier),
                text -> {
                    // invalid input falls back to 0
                    int num = 0;
                    try {
                        // Only whole decimal integers parse. 3 and +3 give 3, while 2.5, 3 with a
                        // leading space, or 3000000000, which is beyond int range, leave 0.
                        num = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                    }
                    // The result is stored and PopWidgetFun runs whether or not parsing succeeded.
                    WidgetCharacterItem.amplifier = num;
                    PopWidgetFun.run();
                });

        CharacterItemButton Amplifier = new CharacterItemButton(
                this.m_252754_()+ 4, this.m_252907_() + 4,
                "The Amplifier", ()-> PushWidgetFun.accept(ampBox),
                () -> String.valueOf(WidgetCharacterItem.amplifier));


        EditBoxWidget descBox = new EditBoxWidget(
                m_252754_(), m_252907_(),
                WidgetCharacterItem.getDescription() == null ? "Null": WidgetCharacterItem.getDescription(),
                text -> {
                    WidgetCharacterItem.setDesc(text);
                    PopWidgetFun.run();
                });

        CharacterItemButton Desc = new CharacterItemButton(
        this.m_252754_()+ 4, this.m_252907_() + 4,
        "The Description", ()-> PushWidgetFun.accept(descBox),
        () -> WidgetCharacterItem.getDescription());

        // Indexes 0 to 2 are the row numbers that clicks in the panel resolve to.
        Buttons.add(effectResourceLocation);
        Buttons.add(Amplifier);
        Buttons.add(Desc);
    }

    @Override
    public YourCharacterWidgetType getWidgetType() {
        return YourCharacterWidgetType.PotionModifier;
    }
}
