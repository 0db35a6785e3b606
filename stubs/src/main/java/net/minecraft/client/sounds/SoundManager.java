package net.minecraft.client.sounds;

/** Stand-in for Minecraft's SoundManager: the stand-in game plays no sound. */
public class SoundManager {
}
