/*
 * Architectury's PlayerEvent has many more events; only these three exist here.
 */
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Architectury's PlayerEvent: join, quit and respawn, fired by the game. */
public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = new Event<>();
    Event<PlayerQuit> PLAYER_QUIT = new Event<>();
    Event<PlayerRespawn> PLAYER_RESPAWN = new Event<>();

    interface PlayerJoin {
        void join(ServerPlayer player);
    }

    interface PlayerQuit {
        void quit(ServerPlayer player);
    }

    interface PlayerRespawn {
        void respawn(ServerPlayer newPlayer, boolean conqueredEnd);
    }
}
