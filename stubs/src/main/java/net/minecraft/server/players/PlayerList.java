package net.minecraft.server.players;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft's PlayerList: the online players. */
public class PlayerList {
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();

    public void add(ServerPlayer player) {
        players.put(player.m_20148_(), player);
    }

    public void remove(ServerPlayer player) {
        players.remove(player.m_20148_());
    }

    /** getPlayer: null when no online player has the UUID */
    public ServerPlayer m_11259_(UUID uuid) {
        return players.get(uuid);
    }

    /** getPlayerByName */
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer player : players.values())
            if (player.m_7755_().getString().equalsIgnoreCase(name)) return player;
        return null;
    }
}
