/*
 * Fills the scroll list with one row per RPCharacter and turns on the remove strips. Each row
 * shows the display name on top and the description below. Every button is anchored at (x+4, y+4),
 * and the base class's per-row offset spreads them into rows.
 */
package net.telvevex.yourcharacter.screens.widgets;

import java.util.List;
import java.util.function.Consumer;

import net.telvevex.yourcharacter.core.RPCharacter;

public class AdminCharacterScrollWidget extends AbstractScrollWidget<RPCharacter>
{
    public final List<RPCharacter> localCharacters;

    public AdminCharacterScrollWidget(int x, int y, List<RPCharacter> characters, Consumer<RPCharacter> selectedFun, Consumer<RPCharacter> removedFun, Runnable addFun)
    {
        super(x, y, selectedFun, removedFun, addFun);
        for (RPCharacter character : characters) {
            ScrollButton scrollButton = new ScrollButton(x + 4, y + 4, character,
                character.DisplayName.m_7916_(),
                character.Description.m_7916_());
            ScrollButtons.add(scrollButton);
        }
        // Keeps the caller's list reference. Rows are built only here, in the constructor.
        localCharacters = characters;
        UseDelete = true;
    }

    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.Characters;
    }
}
