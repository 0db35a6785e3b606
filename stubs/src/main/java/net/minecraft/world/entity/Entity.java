package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's Entity: its UUID, name and permission level. */
public abstract class Entity {
    private final UUID uuid;
    private final String name;
    public int permissionLevel;

    protected Entity(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** getName */
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** hasPermissions */
    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }
}
