package net.minecraft.server;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.effect.MobEffect;

/**
 * Stand-in for the Minecraft server: an overworld over the given stored data, the online players
 * and the registries, with a handful of vanilla mob effects.
 */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final RegistryAccess registries = new RegistryAccess();

    /** Built in, so the same effects on every server, as the game's own are. */
    private static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

    static {
        for (String id : new String[] {"speed", "slowness", "haste", "strength", "jump_boost", "regeneration", "resistance", "night_vision", "invisibility"})
            MOB_EFFECTS.register(new ResourceLocation(id), new MobEffect());
    }

    public MinecraftServer(Map<String, CompoundTag> storedData) {
        overworld = new ServerLevel(storedData);
        registries.add(Registries.f_256929_, MOB_EFFECTS);
    }

    /** getLevel: the overworld, null for any other dimension */
    public ServerLevel m_129880_(ResourceKey<ServerLevel> dimension) {
        return dimension.equals(ServerLevel.f_46428_) ? overworld : null;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** registries */
    public RegistryAccess m_247573_() {
        return registries;
    }
}
