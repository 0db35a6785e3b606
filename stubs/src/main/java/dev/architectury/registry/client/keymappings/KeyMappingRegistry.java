package dev.architectury.registry.client.keymappings;

import net.minecraft.client.KeyMapping;

/** Stand-in for Architectury's KeyMappingRegistry: hands a mapping to the game's key handling. */
public class KeyMappingRegistry {
    public static void register(KeyMapping mapping) {
        KeyMapping.REGISTERED.add(mapping);
    }
}
