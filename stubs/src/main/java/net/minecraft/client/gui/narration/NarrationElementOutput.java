package net.minecraft.client.gui.narration;

/** Stand-in for Minecraft's NarrationElementOutput: the stand-in game narrates nothing. */
public interface NarrationElementOutput {
}
