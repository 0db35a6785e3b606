package net.minecraft.commands;

/** Stand-in for Minecraft's CommandBuildContext: nothing the mod reads. */
public class CommandBuildContext {
}
