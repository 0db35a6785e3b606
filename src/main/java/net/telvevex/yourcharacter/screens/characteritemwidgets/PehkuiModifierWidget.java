/*
 * Panel that edits a PehkuiModifier through four rows, in this order: scale type, number,
 * operation and description. Each row's runnable pushes a prebuilt editor through PushWidgetFun,
 * and the editor's callback writes one field of WidgetCharacterItem and then runs PopWidgetFun.
 * Row labels read the item on every frame, while each editor's starting text is fixed when init
 * builds it.
 */
package net.telvevex.yourcharacter.screens.characteritemwidgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.PehkuiModifier;
import net.telvevex.yourcharacter.screens.extrawidgets.EditBoxWidget;
import net.telvevex.yourcharacter.screens.extrawidgets.OperationBox;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PehkuiModifierWidget extends CharacterItemWidget<PehkuiModifier>{
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");

    public PehkuiModifierWidget(int x, int y, @Nullable CharacterItem widgetCharacterItem, Consumer<YourCharacterWidget> PushWidgetFun, Runnable popWidgetFun, Runnable refreshFun, Runnable onFinish){
        super(x, y, widgetCharacterItem, PushWidgetFun, popWidgetFun, refreshFun, onFinish);
    }

    @Override
    public @NotNull PehkuiModifier getOrNewCharacterItem(@Nullable CharacterItem charItem) {
        if(charItem instanceof PehkuiModifier pehkuiModifier){
            return pehkuiModifier;
        }else{
            return new PehkuiModifier();
        }
    }

    @Override
    public void init() {
        // Appends to Buttons, so a second call would add a second set of four rows.
        generateButtons();
    }


    private void generateButtons() {

        // A null ScaleType shows as the literal text Null, and the box also starts with that text.
        EditBoxWidget scaleBox = new EditBoxWidget(
                m_252754_(), m_252907_(),
                WidgetCharacterItem.ScaleType == null ? "Null":WidgetCharacterItem.ScaleType.toString(),
                text -> {
                    // Text without a colon gets the minecraft namespace. Text that
                    // ResourceLocation rejects, such as uppercase letters, throws before ScaleType
                    // is set or PopWidgetFun runs.
                    WidgetCharacterItem.ScaleType = new ResourceLocation(text);
                    PopWidgetFun.run();
                });

        // Every row gets the same x + 4 and y + 4; its vertical place comes from its index in
        // Buttons, not from these coordinates.
        CharacterItemButton scaleTypeResourceLocation = new CharacterItemButton(
                this.m_252754_()+ 4, this.m_252907_() + 4,
                "Scale Type Name ex: \"pehkui:base\"", ()-> PushWidgetFun.accept(scaleBox),
                () -> WidgetCharacterItem.ScaleType == null ? "Null" : WidgetCharacterItem.ScaleType.toString());

        // The starting text is String.valueOf of the float, so a Number of one starts as 1.0.
        EditBoxWidget numBox = new EditBoxWidget(
                m_252754_(), m_252907_(),
                String.valueOf(WidgetCharacterItem.Number),
                this::setNumber);

        CharacterItemButton NumberButton = new CharacterItemButton(
                this.m_252754_()+ 4, this.m_252907_() + 4,
                "The number that is used for the operation", ()-> PushWidgetFun.accept(numBox),
                () -> String.valueOf(WidgetCharacterItem.Number));

        // OperationBox receives false and a callback that stores the chosen operation and then
        // runs PopWidgetFun.
        OperationBox operationBox = new OperationBox(m_252754_(), m_252907_(), false, operation -> {
            WidgetCharacterItem.NumOperation = operation;
            PopWidgetFun.run();
        });

        // The label shows the name of the NumOperation enum constant.
        CharacterItemButton OperationType = new CharacterItemButton(
                this.m_252754_()+ 4, this.m_252907_() + 4,
                "The number that is used for the operation", ()-> PushWidgetFun.accept(operationBox),
                () -> WidgetCharacterItem.NumOperation.name());

        // Read once, so the null check and the box's starting text see the same value.
        String description = WidgetCharacterItem.getDescription();

        EditBoxWidget descBox = new EditBoxWidget(
                m_252754_(), m_252907_(),
                description == null ? "Null": description,
                text -> {
                    WidgetCharacterItem.setDesc(text);
                    PopWidgetFun.run();
                });

        // The label shows getDescription as returned; the Null substitution above affects only the
        // box's starting text.
        CharacterItemButton Desc = new CharacterItemButton(
        this.m_252754_()+ 4, this.m_252907_() + 4,
        "The Description", ()-> PushWidgetFun.accept(descBox),
        () -> WidgetCharacterItem.getDescription());

        // Add order is screen order: these become rows 0 to 3, and clicks map to them by the same
        // index.
        Buttons.add(scaleTypeResourceLocation);
        Buttons.add(NumberButton);
        Buttons.add(OperationType);
        Buttons.add(Desc);

    }

    // invalid input falls back to 0
    private void setNumber(String s){
        float num = 0;
        try {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as 2.5, 1e3 and
            // NaN. Text like abc, or an empty string, throws and leaves num at 0.
            num = Float.parseFloat(s);
        } catch (NumberFormatException e) {
        }
        // The value is stored even when parsing failed, so a bad entry replaces the previous
        // Number with 0.
        WidgetCharacterItem.Number = num;
        PopWidgetFun.run();
    }


    @Override
    public YourCharacterWidgetType getWidgetType() {
        return YourCharacterWidgetType.PehkuiModifier;
    }
}
