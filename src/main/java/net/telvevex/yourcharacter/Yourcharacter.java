/*
 * Entry point and shared state for the mod. init registers packets, commands and both sets of
 * server events, then checks whether the Pehkui class can be loaded. clientInit registers key
 * binds and client events. The static maps are process-wide caches keyed by name or by player
 * UUID, and resource builds ids in the mod's namespace.
 */
package net.telvevex.yourcharacter;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.telvevex.yourcharacter.core.Layer;
import net.telvevex.yourcharacter.core.Preset;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.events.ClientEvents;
import net.telvevex.yourcharacter.events.ServerEvents;
import net.telvevex.yourcharacter.events.ServerListenerEvents;
import net.telvevex.yourcharacter.misc.KeyBinds;
import net.telvevex.yourcharacter.misc.YourCharacterCommands;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Yourcharacter {
    public static final String MOD_ID = "yourcharacter";
    public static Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static HashMap<String, RPCharacter> CharacterCache = new HashMap<>();
    public static HashMap<String, Layer> LayerCache = new HashMap<>();
    public static HashMap<String, Preset> PresetCache = new HashMap<>();
    /**
     * Holds the character each player has loaded. RPCharacter.load puts entries here and
     * RPCharacter.unload removes them.
     */
    public static HashMap<UUID, RPCharacter> PlayerCharacterCache = new HashMap<>();
    public static AtomicBoolean IsPehkuiLoaded = new AtomicBoolean(false);

    public static void init() {
        PacketManager.register();
        YourCharacterCommands.register();
        ServerEvents.registerEvents();
        ServerListenerEvents.registerEvents();
        // Class.forName throws when the class cannot be found, so the flag stays false in that
        // case; any Exception here is swallowed.
        try {
            Class.forName("virtuoel.pehkui.Pehkui");
            IsPehkuiLoaded.set(true);
        }
        catch (Exception ignore) {
        }
        LOGGER.info("Is Pehkui Loaded: " + IsPehkuiLoaded.get());
    }

    public static void clientInit() {
        KeyBinds.register();
        ClientEvents.registerEvents();
    }

    public static ResourceLocation resource(String name) {
        // Example: resource("x") gives the id yourcharacter:x.
        return new ResourceLocation(MOD_ID, name);
    }
}
