package net.telvevex.yourcharacter.screens.widgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;

public class CharacterItemScroll extends AbstractScrollWidget<CharacterItem>
{
    /**
     * One row per item of the character: its type's name over its description. Unreadable items
     * (null) get no row. The given page of 32 is shown.
     */
    public CharacterItemScroll(int x, int y, int page, RPCharacter character, Consumer<CharacterItem> selectedFun, Consumer<CharacterItem> removedFun, Runnable addFun)
    {
        super(x, y, selectedFun, removedFun, addFun);
        for (CharacterItem characterItem : character.CharacterItems) {
            if (characterItem != null)
                ScrollButtons.add(new ScrollButton(x + 4, y + 4, characterItem,
                    characterItem.itemType().Name,
                    characterItem.getDescription()));
        }
        Page = page;
        UseDelete = true;
    }

    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.CharacterItem;
    }
}
