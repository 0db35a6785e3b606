package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft's CommandSourceStack: a command run by a player, or by the server. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack(ServerPlayer player) {
        this(player.f_8924_, player, player.permissionLevel);
    }

    /** isPlayer */
    public boolean m_230897_() {
        return player != null;
    }

    /** getPlayer */
    public ServerPlayer m_230896_() {
        return player;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** sendFailure: the message reaches the player, if a player ran the command */
    public void m_81352_(Component message) {
        if (player != null) player.m_213846_(message);
    }
}
