/*
 * Gives the tests one way to start a game for player Dev and drive it. start clears the mod's
 * static caches and its queued server and client work before each game, so no test sees another's
 * state. run feeds each line to game.handle and joins the replies. The other helpers turn rows
 * into click positions and back, and read saved characters, player data, the top widget, scale and
 * effects.
 */
package net.telvevex.yourcharacter;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData;
import net.telvevex.yourcharacter.core.CharacterSaveData;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.Operation;
import net.telvevex.yourcharacter.core.characteritems.PehkuiModifier;
import net.telvevex.yourcharacter.core.characteritems.PotionModifier;
import net.telvevex.yourcharacter.events.ClientEvents;
import net.telvevex.yourcharacter.events.ServerEvents;

import virtuoel.pehkui.api.ScaleRegistries;

/** Starts the stand-in game for a test, with the mod's caches as a new process has them. */
final class TestGame {
    // Places on the 427 by 240 window.
    static final String BACK = "click 140 210", SAVE = "click 175 210", ADD = "click 255 213";
    static final String PAGE_UP = "click 285 213", CYCLE = "click 287 30", YES = "click 190 135", NO = "click 230 135";

    static String row(int n) {
        // Rows are 16 pixels apart from y 50: row 0 is at 50 and row 3 at 98.
        return "click 150 " + (50 + 16 * n);
    }

    static String removeStrip(int n) {
        // The remove strip sits at x 275 on the same row heights.
        return "click 275 " + (50 + 16 * n);
    }

    static Main start(String... lines) {
        Yourcharacter.CharacterCache.clear();
        Yourcharacter.PlayerCharacterCache.clear();
        ServerEvents.PlayersToSendPacket.clear();
        ServerEvents.ChangePlayersCharacter.clear();
        ClientEvents.ScreenToOpenOnNextTick.set(null);
        // Set back to true because a test may turn it off.
        Yourcharacter.IsPehkuiLoaded.set(true);
        Main game = new Main("Dev");
        run(game, lines);
        return game;
    }

    /** Starts the game, seeds it, then runs the lines. */
    static Main seeded(String... lines) {
        Main game = start();
        seed(game);
        run(game, lines);
        return game;
    }

    static String run(Main game, String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(game.handle(line));
        return out.toString();
    }

    /** Saves Toffee (strength 1, base scale times 2) and Plain (no items), and designates both. */
    static void seed(Main game) {
        PotionModifier potion = new PotionModifier();
        potion.Effect = new ResourceLocation("strength");
        potion.amplifier = 1;
        PehkuiModifier pehkui = new PehkuiModifier();
        // The Pehkui item keeps its default scale type, pehkui:base, so Toffee doubles base scale.
        pehkui.NumOperation = Operation.Multiply;
        pehkui.Number = 2f;
        RPCharacter toffee = new RPCharacter(StringTag.m_129297_("Toffee"));
        toffee.CharacterItems = new CharacterItem[] {potion, pehkui};
        saved(game).put("Toffee", toffee);
        saved(game).put("Plain", new RPCharacter(StringTag.m_129297_("Plain")));
        // Designated in this order, Toffee then Plain, which the restart test checks.
        run(game, "/yourcharacter designate Toffee Dev", "/yourcharacter designate Plain Dev");
    }

    static Map<String, RPCharacter> saved(Main game) {
        return CharacterSaveData.getCharacterSavedData(game.server).getCharacters();
    }

    static AllPlayerCharacterData.PlayerCharacterData playerData(Main game) {
        return AllPlayerCharacterData.getCharacterSavedData(game.server).getData().get("Dev");
    }

    /** The list row that shows this text on the open screen. */
    static int rowOf(Main game, String text) {
        // Takes the second field of a matching look line, split on commas and spaces, as y, and
        // maps it back with (y - 44) / 16: y 50 gives row 0 and y 66 gives row 1. Text that is not
        // found throws AssertionError, which tests assert to check absence.
        for (String line : game.handle("look").split("\n"))
            if (line.endsWith(" " + text)) return (Integer.parseInt(line.trim().split("[, ]")[1]) - 44) / 16;
        throw new AssertionError(text + " is not on the screen");
    }

    static AbstractWidget topWidget(Main game) {
        List<AbstractWidget> children = game.client.f_91080_.children();
        // The last child is the top of the widget stack, the one on screen.
        return children.get(children.size() - 1);
    }

    static float scale(Main game, String type) {
        return ScaleRegistries.SCALE_TYPES.get(new ResourceLocation("pehkui", type)).getScaleData(game.player).getScale();
    }

    /** The player's effects as "id amplifier;" each, read without a tick. */
    static String effects(Main game) {
        var registry = game.server.m_247573_().m_247579_().m_6632_(Registries.f_256929_).orElseThrow();
        StringBuilder out = new StringBuilder();
        game.player.getActiveEffectsMap().values().forEach(
                effect -> out.append(registry.m_7981_(effect.getEffect())).append(' ').append(effect.getAmplifier()).append(';'));
        return out.toString();
    }
}
