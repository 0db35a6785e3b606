package net.minecraft.client.gui;

/** Stand-in for Minecraft's Font: the text renderer's handle; GuiGraphics prints the text instead. */
public class Font {
}
