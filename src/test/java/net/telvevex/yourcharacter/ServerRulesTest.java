/*
 * Checks the rules the server keeps: command permission, who may send a character cache update and
 * how it is merged, what happens when saved characters are missing, and Pehkui items when Pehkui
 * is absent.
 */
package net.telvevex.yourcharacter;

import static net.telvevex.yourcharacter.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.StringTag;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.networking.CacheUpdatePacket;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.telvevex.yourcharacter.networking.RequestPacket;
import net.telvevex.yourcharacter.screens.widgets.AddCharacterItem;

import org.junit.jupiter.api.Test;

/** The server's rules: permissions, the cache merge, missing characters, Pehkui's absence. */
class ServerRulesTest {
    @Test
    void commandsNeedPermissionLevelTwo() {
        Main game = start("op 1");
        // At level 1 the command is unknown to the player and nothing is saved.
        assertEquals("Unknown or incomplete command, at: yourcharacter\n", run(game, "/yourcharacter clear"));
        assertTrue(saved(game).isEmpty());
    }

    @Test
    void cachedCharactersAreTakenFromPermissionLevelOneAndMerged() {
        Main game = seeded();
        RPCharacter added = new RPCharacter(StringTag.m_129297_("Added"));
        RPCharacter deleted = new RPCharacter(StringTag.m_129297_("Plain"));
        deleted.Delete = ByteTag.m_128273_(true);

        run(game, "op 0");
        // At level 0 the update is dropped on the next tick, leaving the 2 seeded characters.
        PacketManager.CacheUpdateChannel.sendToServer(new CacheUpdatePacket(new RPCharacter[] {added, deleted}));
        run(game, "tick");
        assertEquals(2, saved(game).size());
        assertFalse(saved(game).containsKey("Added"));

        run(game, "op 1");
        // At level 1 the same update is merged: Added is put in, and Plain, flagged Delete, is
        // removed.
        PacketManager.CacheUpdateChannel.sendToServer(new CacheUpdatePacket(new RPCharacter[] {added, deleted}));
        run(game, "tick");
        assertTrue(saved(game).containsKey("Added"));
        assertFalse(saved(game).containsKey("Plain"));
    }

    @Test
    void clearIsNotUndoneByAnEarlierSave() {
        Main game = start("/yourcharacter clear", "/yourcharacter adminmenu");
        run(game, removeStrip(rowOf(game, "SkeletonMan")), YES, YES, "key ESCAPE", "tick");
        // The deletion applied by the earlier tick is not replayed, so clear brings SkeletonMan
        // back.
        run(game, "/yourcharacter clear", "tick");
        assertTrue(saved(game).containsKey("SkeletonMan"));
    }

    @Test
    void characterMenuSkipsWhatIsNotSaved() {
        Main game = start("key J");
        // With nothing designated, the character key opens no screen.
        assertNull(game.client.f_91080_);

        seed(game);
        saved(game).remove("Plain");
        run(game, "key J");
        // Designations whose character is no longer saved get no row, so Toffee moves to row 0.
        assertEquals(0, rowOf(game, "Toffee"));
        assertThrows(AssertionError.class, () -> rowOf(game, "Plain"));
    }

    @Test
    void switchingAwayFromACharacterThatIsGoneClearsEverything() {
        Main game = seeded("key J");
        run(game, row(rowOf(game, "Toffee")));
        // Asking for an unknown ID leaves the current character as it was.
        PacketManager.RequestChannel.sendToServer(new RequestPacket("Nobody"));
        run(game, "tick");
        assertEquals("Toffee", playerData(game).CurrentCharacter);

        saved(game).remove("Toffee");
        // Toffee's effect and scale still come off, even though Toffee is no longer saved.
        run(game, row(rowOf(game, "Plain")));
        assertEquals("", effects(game));
        assertEquals(1f, scale(game, "base"));
    }

    @Test
    void pehkuiItemsDoNothingWithoutPehkui() {
        Main game = start();
        // The flag is static, so finally sets it back for later tests.
        Yourcharacter.IsPehkuiLoaded.set(false);
        try {
            seed(game);
            run(game, "key J");
            run(game, row(rowOf(game, "Toffee")));
            assertEquals("minecraft:strength 1;", effects(game));
            // Without Pehkui the potion still applies, but the scale stays at 1.
            assertEquals(1f, scale(game, "base"));

            run(game, "/yourcharacter adminmenu");
            run(game, row(rowOf(game, "Plain")), row(3), ADD);
            assertInstanceOf(AddCharacterItem.class, topWidget(game));
            assertThrows(AssertionError.class, () -> rowOf(game, "Pehkui Modifier"));
        } finally {
            Yourcharacter.IsPehkuiLoaded.set(true);
        }
    }
}
