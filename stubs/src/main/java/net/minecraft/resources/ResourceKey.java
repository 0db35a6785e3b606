package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceKey: the id of a registry or of an entry, typed. */
public record ResourceKey<T>(ResourceLocation location) {
}
