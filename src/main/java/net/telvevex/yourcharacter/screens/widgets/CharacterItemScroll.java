package net.telvevex.yourcharacter.screens.widgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;

public class CharacterItemScroll extends AbstractScrollWidget<CharacterItem>
{
    /**
     * One row per item of the character on the given page of 32: its type's name over its
     * description. Unreadable items (null) get no row.
     */
    public CharacterItemScroll(int x, int y, int page, RPCharacter character, Consumer<CharacterItem> selectedFun, Consumer<CharacterItem> removedFun, Runnable addFun)
    {
        super(x, y, selectedFun, removedFun, addFun);
        int row = 0;
        for (CharacterItem characterItem : character.CharacterItems) {
            // Only the 32 rows of the given page are held, so Page stays 0.
            if (characterItem != null && row++ / 32 == page)
                ScrollButtons.add(new ScrollButton(x + 4, y + 4, characterItem,
                    characterItem.itemType().Name,
                    characterItem.getDescription()));
        }
        UseDelete = true;
    }

    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.CharacterItem;
    }
}
