/*
 * Lifecycle hooks for character items, each taking the player and then the server. Every default
 * is empty, so an item overrides only the events it reacts to; the potion modifier overrides set,
 * tick and remove, and the Pehkui modifier overrides set, respawn and remove.
 */
package net.telvevex.yourcharacter.core.characteritems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public interface CharacterItemEventListener {
    default void OnSet(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}

    default void OnRemove(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}

    default void OnLoad(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}

    default void OnUnload(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}

    default void OnDie(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}

    default void OnRespawn(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}

    default void OnTick(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {}
}
