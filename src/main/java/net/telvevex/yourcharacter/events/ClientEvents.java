/*
 * Client-side hooks for the character menu. A raw key-press listener sends a RequestPacket to the
 * server whenever CHARACTER_MENU.m_90859_ returns true. A post-tick listener passes any screen
 * waiting in ScreenToOpenOnNextTick to minecraft.m_91152_, at most once per tick. registerEvents
 * attaches both listeners and must run before either can fire.
 */
package net.telvevex.yourcharacter.events;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientRawInputEvent;
import dev.architectury.event.events.client.ClientTickEvent;

import java.util.concurrent.atomic.AtomicReference;

import net.telvevex.yourcharacter.misc.KeyBinds;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.telvevex.yourcharacter.networking.RequestPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.jetbrains.annotations.Nullable;

public class ClientEvents
{
    /**
     * Holds at most one pending screen until the next client tick consumes it. Setting it again
     * before that tick replaces the earlier screen, so only the latest one is handed over.
     */
    public static AtomicReference<Screen> ScreenToOpenOnNextTick = new AtomicReference<>();
    //--------------------------------------------------------------------------------------------
    public static void registerEvents()
    {
        // client events
        ClientRawInputEvent.KEY_PRESSED.register(ClientEvents::OnKeyPressed);
        ClientTickEvent.CLIENT_POST     .register(ClientEvents::OnTick);
    }
    //--------------------------------------------------------------------------------------------
    private static void OnTick(Minecraft minecraft)
    {
        @Nullable Screen screen = ScreenToOpenOnNextTick.get();
        if (screen == null) return;
        
        // Cleared before the hand-over, so the same screen is passed only once and not again on
        // every following tick.
        ScreenToOpenOnNextTick.set(null);
        minecraft.m_91152_(screen);
    }
    //--------------------------------------------------------------------------------------------
    private static EventResult OnKeyPressed(Minecraft minecraft, int keyCode, int scanCode, int action, int modifiers)
    {
        // The packet depends only on m_90859_ of the mapping. The raw keyCode, scanCode and action
        // of this event are not compared.
        if (KeyBinds.CHARACTER_MENU.m_90859_())
            PacketManager.RequestChannel.sendToServer(new RequestPacket());
        
        // The key event is passed on, so screens and other listeners still get every key.
        return EventResult.pass();
    }
    //--------------------------------------------------------------------------------------------
}
