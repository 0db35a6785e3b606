/*
 * Creates four network channels, each named by its own Yourcharacter resource id and carrying one
 * packet class. register() binds each class to its channel, so it has to run before any of these
 * packets is sent, because a channel only handles the classes registered on it.
 */
package net.telvevex.yourcharacter.networking;

import dev.architectury.networking.NetworkChannel;

import net.telvevex.yourcharacter.Yourcharacter;

/**
 * One channel per packet: RequestChannel and CacheUpdateChannel carry client to server,
 * ScreenCache and AdminScreenChannel server to client.
 */
public class PacketManager {
    public static final NetworkChannel RequestChannel = NetworkChannel.create(Yourcharacter.resource("request"));
    public static final NetworkChannel ScreenCache = NetworkChannel.create(Yourcharacter.resource("screen_cache"));
    public static final NetworkChannel AdminScreenChannel = NetworkChannel.create(Yourcharacter.resource("admin_screen"));
    public static final NetworkChannel CacheUpdateChannel = NetworkChannel.create(Yourcharacter.resource("cache_update"));

    public static void register() {
        // Each registration gives the packet's writer, its buffer-reading constructor as the
        // reader, and apply as the handler run on the receiving side.
        RequestChannel.register(RequestPacket.class, RequestPacket::encode, RequestPacket::new, RequestPacket::apply);
        ScreenCache.register(ScreenCacheUpdatePacket.class, ScreenCacheUpdatePacket::encode, ScreenCacheUpdatePacket::new, ScreenCacheUpdatePacket::apply);
        AdminScreenChannel.register(AdminScreenPacket.class, AdminScreenPacket::encode, AdminScreenPacket::new, AdminScreenPacket::apply);
        CacheUpdateChannel.register(CacheUpdatePacket.class, CacheUpdatePacket::encode, CacheUpdatePacket::new, CacheUpdatePacket::apply);
    }
}
