package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.client.Minecraft;

/** Stand-in for Architectury's ClientRawInputEvent: fired by the game for every key press. */
public interface ClientRawInputEvent {
    Event<KeyPressed> KEY_PRESSED = new Event<>();

    interface KeyPressed {
        EventResult keyPressed(Minecraft client, int keyCode, int scanCode, int action, int modifiers);
    }
}
