package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Architectury's NetworkChannel between the game's one client and its server, in
 * one process. A packet is encoded into a buffer, a new one is decoded from it and handed to the
 * handler, with the client's player (to the server) or the target player (to the client).
 */
public class NetworkChannel {
    public final ResourceLocation id;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    private record Codec<T>(BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                            BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
        void deliver(Object packet, Player player) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((T) packet, buf);
            handler.accept(decoder.apply(buf), () -> () -> player);
        }
    }

    private NetworkChannel(ResourceLocation id) {
        this.id = id;
    }

    public static NetworkChannel create(ResourceLocation id) {
        return new NetworkChannel(id);
    }

    public <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                             BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    public <T> void sendToServer(T packet) {
        codec(packet).deliver(packet, Minecraft.m_91087_().player);
    }

    public <T> void sendToPlayer(ServerPlayer player, T packet) {
        codec(packet).deliver(packet, player);
    }

    private Codec<?> codec(Object packet) {
        Codec<?> codec = codecs.get(packet.getClass());
        if (codec == null) throw new IllegalArgumentException("No packet " + packet.getClass().getName() + " on channel " + id);
        return codec;
    }
}
