package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Architectury's TickEvent: fired by the game after each server tick. */
public interface TickEvent {
    Event<Server> SERVER_POST = new Event<>();

    interface Server {
        void tick(MinecraftServer server);
    }
}
