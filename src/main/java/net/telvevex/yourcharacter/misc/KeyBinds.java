/*
 * Declares the CHARACTER_MENU key mapping, defaulting to GLFW J as a KEYSYM key, and registers it
 * through Architectury's KeyMappingRegistry; ClientEvents polls it on raw key presses.
 */
package net.telvevex.yourcharacter.misc;

import com.mojang.blaze3d.platform.InputConstants;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class KeyBinds
{
    public static void register()
    {
        KeyMappingRegistry.register(CHARACTER_MENU);
    }
    
    public static final KeyMapping CHARACTER_MENU = new KeyMapping(
        "yourcharacter.key.charactermenu",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_J,
        "yourcharacter.modname");
}
