/*
 * Runs each job of the mod as player Dev would, through TestGame's start and seeded, which clear
 * the mod's static caches first. Lines for keys, clicks, scrolls, ticks, respawn, quit, join and
 * restart are fed to the game. Results are read back from saved characters, player data, the
 * player cache, effects and Pehkui scale. seeded supplies Toffee, with strength 1 and base scale
 * doubled, and Plain with no items, both designated to Dev.
 */
package net.telvevex.yourcharacter;

import static net.telvevex.yourcharacter.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.Operation;
import net.telvevex.yourcharacter.core.characteritems.PehkuiModifier;
import net.telvevex.yourcharacter.misc.KeyBinds;
import net.telvevex.yourcharacter.screens.AdminScreen;
import net.telvevex.yourcharacter.screens.CharacterScreen;
import net.telvevex.yourcharacter.screens.widgets.AdminCharacterScrollWidget;
import net.telvevex.yourcharacter.screens.widgets.CharacterItemScroll;
import net.telvevex.yourcharacter.screens.widgets.CharacterSettingsWidget;

import org.junit.jupiter.api.Test;

import virtuoel.pehkui.api.ScaleRegistries;

/** One test for each job the mod offers, run from the stand-in game as a player would. */
class JobsTest {
    @Test
    void startRegistersTheModWithTheGame() {
        Main game = start();
        assertTrue(Yourcharacter.IsPehkuiLoaded.get());
        assertTrue(KeyMapping.REGISTERED.contains(KeyBinds.CHARACTER_MENU));
        // The listener counts are exact, so a further listener or a second registration fails
        // here.
        assertEquals(2, TickEvent.SERVER_POST.listeners().size());
        assertEquals(1, PlayerEvent.PLAYER_RESPAWN.listeners().size());
        assertEquals("Unknown or incomplete command: yourcharacter\n", run(game, "/yourcharacter"));
    }

    @Test
    void clearSavesTheDefaultCharacters() {
        Main game = start();
        assertEquals("Command returned 1\n", run(game, "/yourcharacter clear"));
        // clear with no player saves the 43 defaults keyed by ID, and an ID with a space is a key
        // too.
        assertEquals(43, saved(game).size());
        assertEquals("Ocean BlueRasberry", saved(game).get("Ocean BlueRasberry").DisplayName.m_7916_());
    }

    @Test
    void designateAddsASavedCharacterToThePlayer() {
        Main game = start("/yourcharacter clear");
        assertEquals("Command returned 1\n", run(game, "/yourcharacter designate \"Lemon Liar\" Dev"));
        // An unknown ID returns 0, reports it in chat and adds nothing.
        assertEquals("Command returned 0\n[chat] Character ID (Nobody) not found.\n", run(game, "/yourcharacter designate Nobody Dev"));
        assertEquals(List.of("Lemon Liar"), playerData(game).DesignatedCharacters);
    }

    @Test
    void clearPlayerTakesEveryItemOff() {
        Main game = start();
        game.player.m_7292_(new MobEffectInstance(game.server.m_247573_().m_247579_()
                .m_6632_(Registries.f_256929_).orElseThrow().m_7745_(new ResourceLocation("speed")), 200, 1, true, false));
        ScaleRegistries.SCALE_TYPES.get(new ResourceLocation("pehkui", "width")).getScaleData(game.player).setScale(3);
        // clear with a player name takes off every effect and resets scale to 1, even with nothing
        // saved; without a name, clear saves the defaults instead.
        assertEquals("Command returned 1\n", run(game, "/yourcharacter clear Dev"));
        assertEquals("", effects(game));
        assertEquals(1f, scale(game, "width"));
        assertEquals("No player was found\n", run(game, "/yourcharacter clear Nobody"));
    }

    @Test
    void adminMenuOpensTheAdminScreenOnEveryCharacter() {
        Main game = start("/yourcharacter clear", "/yourcharacter adminmenu");
        AdminScreen screen = assertInstanceOf(AdminScreen.class, game.client.f_91080_);
        assertEquals(43, screen.adminScreenData.RPCharacters.size());
        // The list shows one page of 32, so 43 characters fill the first page.
        assertEquals(32, ((AdminCharacterScrollWidget) topWidget(game)).localCharacters.size());
    }

    @Test
    void characterMenuKeyListsTheDesignatedCharacters() {
        Main game = start("/yourcharacter clear");
        seed(game);
        run(game, "key J");
        assertInstanceOf(CharacterScreen.class, game.client.f_91080_);
        String screen = run(game, "look");
        // Only designated characters are listed; Peppermint is saved by clear but not designated.
        assertTrue(screen.contains(" Toffee\n") && screen.contains(" Plain\n"));
        assertFalse(screen.contains("Peppermint"));

        // Other keys still reach the screen: Escape closes it.
        run(game, "key ESCAPE");
        assertNull(game.client.f_91080_);
        // A list longer than the view scrolls down to its last character, which can be picked.
        for (String id : "China Jacker ILoveChicken BlueRasberry Eggroll Potions Magik Brindle Marlowe Tibbs Rainbow Skittles KitKat Resses Cookies Art PimIsTheBest LatinasRule FiveGuys BrindlesFoodFury BrindleXCorvin SkeletonMan Skelebro".split(" "))
            run(game, "/yourcharacter designate " + id + " Dev");
        // Two seeded plus the 23 IDs above make 25 characters, so index 24 is the last, and a
        // scroll of -1000 stops at the bottom.
        run(game, "key J", "scroll 200 100 -1000");
        RPCharacter last = ((CharacterScreen) game.client.f_91080_).ScreenData.RPCharacters.get(24);
        run(game, row(rowOf(game, last.DisplayName.m_7916_())));
        // The row is found by display name, but the current character is stored under Name.
        assertEquals(last.Name.m_7916_(), playerData(game).CurrentCharacter);
    }

    @Test
    void pickingACharacterSwitchesItsItems() {
        Main game = seeded("key J");
        run(game, row(rowOf(game, "Toffee")));
        // Toffee applies at once: base scale 1 multiplied by 2 gives 2.
        assertEquals("minecraft:strength 1;", effects(game));
        assertEquals(2f, scale(game, "base"));
        assertEquals("Toffee", playerData(game).CurrentCharacter);

        run(game, row(rowOf(game, "Plain")));
        // Switching to Plain, which has no items, takes Toffee's effect off and returns the scale
        // to 1.
        assertEquals("", effects(game));
        assertEquals(1f, scale(game, "base"));
        assertEquals("Plain", playerData(game).CurrentCharacter);
    }

    @Test
    void aChosenCharacterKeepsWorking() {
        Main game = seeded("key J");
        run(game, row(rowOf(game, "Toffee")), "key ESCAPE", "respawn");
        // After respawn the scale is back at once, while the effect is checked only after 11
        // ticks.
        assertEquals(2f, scale(game, "base"));
        run(game, "tick 11");
        assertEquals("minecraft:strength 1;", effects(game));

        run(game, "quit");
        assertFalse(Yourcharacter.PlayerCharacterCache.containsKey(game.player.m_20148_()));
        run(game, "join");
        assertEquals("Toffee", Yourcharacter.PlayerCharacterCache.get(game.player.m_20148_()).Name.m_7916_());
    }

    @Test
    void adminCharacterListPagesScrollsAndAdds() {
        Main game = start("/yourcharacter clear", "/yourcharacter adminmenu", PAGE_UP, PAGE_UP);
        // Two page-ups stop at the last page, (43 - 1) / 32 = 1, which shows the 43 - 32 = 11
        // remaining characters.
        assertEquals(11, ((AdminCharacterScrollWidget) topWidget(game)).localCharacters.size());
        run(game, "scroll 200 100 -1000");
        assertEquals(304, ((AdminCharacterScrollWidget) topWidget(game)).ScrollOffset());

        run(game, ADD);
        AdminScreen screen = (AdminScreen) game.client.f_91080_;
        // ADD creates a 44th character at once and opens its settings.
        assertEquals(44, screen.adminScreenData.RPCharacters.size());
        assertInstanceOf(CharacterSettingsWidget.class, topWidget(game));
        run(game, BACK);
        assertInstanceOf(AdminCharacterScrollWidget.class, topWidget(game));
        // Characters is the only top-level task, so cycling lands on it again: floorMod(0 + 1, 1)
        // = 0.
        run(game, CYCLE);
        assertInstanceOf(AdminCharacterScrollWidget.class, topWidget(game));
    }

    @Test
    void characterSettingsChangeIdNameAndDescription() {
        Main game = seeded("/yourcharacter adminmenu");
        run(game, row(rowOf(game, "Toffee")));
        // Settings rows are ID 0, display name 1, description 2 and items 3; each edit clears with
        // backspaces, types, then commits with Enter.
        run(game, row(1), "key BACKSPACE 6", "type Sweet", "key ENTER");
        run(game, row(2), "key BACKSPACE 40", "type Chewy", "key ENTER");
        run(game, row(3));
        assertInstanceOf(CharacterItemScroll.class, topWidget(game));
        // Escape then a tick sends the edits and applies them on the server.
        run(game, BACK, row(0), "key BACKSPACE 6", "type Caramel", "key ENTER", "key ESCAPE", "tick");

        // The rename moves the character to the new key, keeping both items.
        assertFalse(saved(game).containsKey("Toffee"));
        RPCharacter caramel = saved(game).get("Caramel");
        assertEquals("Sweet", caramel.DisplayName.m_7916_());
        assertEquals("Chewy", caramel.Description.m_7916_());
        assertEquals(2, caramel.CharacterItems.length);

        // The settings scroll: one row down, the top row is the display name.
        run(game, "/yourcharacter adminmenu");
        // A scroll of -16, one row's height, puts the display name box in row 0.
        run(game, row(rowOf(game, "Sweet")), "scroll 200 100 -16", row(0));
        assertEquals("Sweet", ((EditBox) topWidget(game)).m_94155_());
    }

    @Test
    void characterItemsAreAddedEditedAndRemoved() {
        Main game = seeded("/yourcharacter adminmenu");
        run(game, row(rowOf(game, "Plain")), row(3), ADD);
        assertTrue(run(game, "look").contains(" Pehkui Modifier\n"));
        run(game, row(0));
        // BACKSPACE 15 clears the default minecraft:speed; in the Pehkui editor below, BACKSPACE
        // 11 clears pehkui:base.
        run(game, row(0), "key BACKSPACE 15", "type minecraft:regeneration", "key ENTER");
        run(game, row(1), "key BACKSPACE", "type 3", "key ENTER");
        run(game, row(2), "key BACKSPACE 7", "type Heals", "key ENTER", BACK);
        run(game, ADD, row(1));
        run(game, row(0), "key BACKSPACE 11", "type pehkui:height", "key ENTER");
        run(game, row(1), "key BACKSPACE 3", "type 1.5", "key ENTER");
        // Row 2 opens the operation list, whose row 1 is Multiply.
        run(game, row(2), row(1));
        run(game, row(3), "key BACKSPACE 7", "type Tall", "key ENTER", BACK);
        assertTrue(run(game, "look").contains(" Heals\n"));
        // Removing row 0 takes off the potion added first, leaving the Pehkui item.
        run(game, removeStrip(0), "key ESCAPE", "tick");

        RPCharacter plain = saved(game).get("Plain");
        assertEquals(1, plain.CharacterItems.length);
        PehkuiModifier pehkui = (PehkuiModifier) plain.CharacterItems[0];
        assertEquals(new ResourceLocation("pehkui", "height"), pehkui.ScaleType);
        assertEquals(1.5f, pehkui.Number);
        assertEquals(Operation.Multiply, pehkui.NumOperation);
        assertEquals("Tall", pehkui.getDescription());
    }

    @Test
    void deletingACharacterTakesTwoConfirmations() {
        Main game = seeded("/yourcharacter adminmenu");
        String plainStrip = removeStrip(rowOf(game, "Plain"));
        run(game, plainStrip, NO);
        assertInstanceOf(AdminCharacterScrollWidget.class, topWidget(game));
        // Accepting once and then refusing the second confirmation keeps Plain.
        run(game, plainStrip, YES, NO, "key ESCAPE", "tick");
        assertTrue(saved(game).containsKey("Plain"));

        run(game, "/yourcharacter adminmenu");
        run(game, removeStrip(rowOf(game, "Plain")), YES, YES);
        // The row leaves the screen at once, but saved data changes only after closing and a tick.
        assertThrows(AssertionError.class, () -> rowOf(game, "Plain"));
        run(game, "key ESCAPE", "tick");
        assertFalse(saved(game).containsKey("Plain"));
        assertTrue(saved(game).containsKey("Toffee"));

        // Deleting the last character left is sent too.
        run(game, "/yourcharacter adminmenu", removeStrip(0), YES, YES, "key ESCAPE", "tick");
        assertTrue(saved(game).isEmpty());
    }

    @Test
    void savingSendsTheEditsToTheServer() {
        // SAVE sends the edits without closing the screen, so the added character makes 3.
        Main game = seeded("/yourcharacter adminmenu", ADD, row(1), "type Extra", "key ENTER", BACK, SAVE);
        assertEquals(3, saved(game).size());
    }

    @Test
    void savedDataOutlivesARestart() {
        Main game = seeded("key J");
        run(game, row(rowOf(game, "Toffee")), "key ESCAPE", "restart");
        // A restart keeps items, the designation order and the current character, and rebuilds the
        // player cache.
        assertEquals(2, saved(game).get("Toffee").CharacterItems.length);
        assertEquals(List.of("Toffee", "Plain"), playerData(game).DesignatedCharacters);
        assertEquals("Toffee", playerData(game).CurrentCharacter);
        assertEquals("Toffee", Yourcharacter.PlayerCharacterCache.get(game.player.m_20148_()).Name.m_7916_());
    }
}
