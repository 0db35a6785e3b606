package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's ServerPlayer: a player on a server, with the messages sent to it. */
public class ServerPlayer extends Player {
    /** server */
    public MinecraftServer f_8924_;
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(name);
        this.f_8924_ = server;
        this.permissionLevel = permissionLevel;
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        messages.add(message.getString());
    }
}
