/*
 * Lists the character item types an admin may add, each row carrying the type itself with its name
 * and description, and reports the AddCharacterItem widget type.
 */
package net.telvevex.yourcharacter.screens.widgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.core.characteritems.CharacterItemType;

public class AddCharacterItem extends AbstractScrollWidget<CharacterItemType>
{
    /**
     * One row per item type that is safe to use now.
     */
    public AddCharacterItem(int x, int y, Consumer<CharacterItemType> selectedFun, Consumer<CharacterItemType> removedFun, Runnable addFun)
    {
        super(x, y, selectedFun, removedFun, addFun);
        for (CharacterItemType itemType : CharacterItemType.values()) {
            // Checked once, when the list is built; with Pehkui not loaded the Pehkui Modifier row
            // is absent, as ServerRulesTest expects.
            if (itemType.isSafeToUse.get())
                ScrollButtons.add(new ScrollButton(x + 4, y + 4, itemType, itemType.Name, itemType.Description));
        }
    }

    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.AddCharacterItem;
    }
}
