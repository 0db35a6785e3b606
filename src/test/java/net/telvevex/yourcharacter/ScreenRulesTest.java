/*
 * Checks the admin screen's limits: AdminScreenData's page bounds, scroll clamping, fallbacks for
 * bad numbers and IDs in the item editors, paging in a long item list, and committing an unchanged
 * ID.
 */
package net.telvevex.yourcharacter;

import static net.telvevex.yourcharacter.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.PehkuiModifier;
import net.telvevex.yourcharacter.core.characteritems.PotionModifier;
import net.telvevex.yourcharacter.screens.AdminScreen;
import net.telvevex.yourcharacter.screens.AdminScreenData;
import net.telvevex.yourcharacter.screens.characteritemwidgets.PehkuiModifierWidget;
import net.telvevex.yourcharacter.screens.extrawidgets.EditBoxWidget;
import net.telvevex.yourcharacter.screens.widgets.AdminCharacterScrollWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;

import org.junit.jupiter.api.Test;

/** The admin screen's bounds and its fallbacks for bad input. */
class ScreenRulesTest {
    @Test
    void pagesStayWithinTheirLists() {
        AdminScreenData data = new AdminScreenData();
        data.ChangePage(1);
        // With no characters the upper bound is (0 - 1) / 32, which Java truncates to 0, so the
        // page stays 0 either way.
        data.ChangePage(-1);
        assertEquals(0, data.characterPage);
        for (int i = 0; i < 33; i++) data.RPCharacters.add(new RPCharacter(StringTag.m_129297_("c" + i)));
        // With 33 characters the last page is (33 - 1) / 32 = 1, so +3 stops at 1.
        data.ChangePage(3);
        assertEquals(1, data.characterPage);

        data.currentWidgetType = YourCharacterWidgetType.CharacterItem;
        data.ChangePage(-1);
        assertEquals(0, data.characterItemPage);
        // The item page has only its lower bound, and paging it leaves characterPage alone.
        data.ChangePage(2);
        assertEquals(2, data.characterItemPage);
        assertEquals(1, data.characterPage);
    }

    @Test
    void scrollStaysOnItsTrack() {
        // A positive scroll at the top of the list keeps the offset at 0.
        Main game = start("/yourcharacter clear", "/yourcharacter adminmenu", "scroll 200 100 5");
        assertEquals(0, ((AdminCharacterScrollWidget) topWidget(game)).ScrollOffset());
        // Clicking the scroll track at y 80 jumps the offset to 76.
        run(game, "click 289 80");
        assertEquals(76, ((AdminCharacterScrollWidget) topWidget(game)).ScrollOffset());
    }

    @Test
    void badNumbersBecomeZeroAndBadIdsAreRefused() {
        Main game = seeded("/yourcharacter adminmenu");
        run(game, row(rowOf(game, "Toffee")), row(3), row(0));
        // 2.5 is not a whole amplifier and is stored as 0; below, abc typed as the Pehkui number
        // is stored as 0f.
        run(game, row(1), "key BACKSPACE", "type 2.5", "key ENTER", BACK);
        run(game, row(1));
        run(game, row(1), "key BACKSPACE 3", "type abc", "key ENTER");
        // The refused ID raises IllegalArgumentException, the edit box stays on top, and the scale
        // type keeps pehkui:base.
        assertTrue(run(game, row(0), "type Bad", "key ENTER").startsWith("Failed: java.lang.IllegalArgumentException"));
        assertInstanceOf(EditBoxWidget.class, topWidget(game));

        RPCharacter toffee = ((AdminScreen) game.client.f_91080_).adminScreenData.currentRPCharacter;
        assertEquals(0, ((PotionModifier) toffee.CharacterItems[0]).amplifier);
        PehkuiModifier pehkui = (PehkuiModifier) toffee.CharacterItems[1];
        assertEquals(0f, pehkui.Number);
        assertEquals(new ResourceLocation("pehkui", "base"), pehkui.ScaleType);
    }

    @Test
    void theItemListsSecondPageOpensItsOwnItems() {
        Main game = seeded();
        CharacterItem[] items = new CharacterItem[34];
        for (int i = 0; i < 33; i++) items[i] = new PotionModifier();
        items[33] = new PehkuiModifier();
        saved(game).get("Plain").CharacterItems = items;
        run(game, "/yourcharacter adminmenu");
        // With 32 rows to a page, page 1 holds items 32 and 33, so its row 1 is the Pehkui item at
        // index 33.
        run(game, row(rowOf(game, "Plain")), row(3), PAGE_UP, row(1));
        assertInstanceOf(PehkuiModifierWidget.class, topWidget(game));
    }

    @Test
    void savingAnUnchangedIdKeepsTheCharacter() {
        Main game = seeded("/yourcharacter adminmenu");
        // Committing the same ID and saving must not drop the character under that key.
        run(game, row(rowOf(game, "Plain")), row(0), "key ENTER", SAVE, "tick");
        assertTrue(saved(game).containsKey("Plain"));
    }
}
