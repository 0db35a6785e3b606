package dev.architectury.networking;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Architectury's NetworkManager: the context a packet handler receives. */
public class NetworkManager {
    @FunctionalInterface
    public interface PacketContext {
        Player getPlayer();
    }
}
