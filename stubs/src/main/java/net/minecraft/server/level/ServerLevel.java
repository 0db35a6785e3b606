package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** Stand-in for Minecraft's ServerLevel: a dimension and its saved-data storage. */
public class ServerLevel {
    /** OVERWORLD */
    public static final ResourceKey<ServerLevel> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));

    private final DimensionDataStorage dataStorage;

    /**
     * Unlike the game's constructor, this takes only the stored data map, which it passes to the
     * storage.
     */
    public ServerLevel(Map<String, CompoundTag> storedData) {
        dataStorage = new DimensionDataStorage(storedData);
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }
}
