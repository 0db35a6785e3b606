package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stand-in for Minecraft's DimensionDataStorage. One SavedData per name; the stored tags stand for
 * the world's data files and outlive the server.
 */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> stored;

    public DimensionDataStorage(Map<String, CompoundTag> stored) {
        this.stored = stored;
    }

    /** computeIfAbsent: the cached data, else the stored tag read by the loader, else a new one */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> creator, String name) {
        return (T) cache.computeIfAbsent(name,
                key -> stored.containsKey(key) ? loader.apply(stored.get(key).copy()) : creator.get());
    }

    /** Writes each dirty data into the stored tags. */
    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            stored.put(name, data.m_7176_(new CompoundTag()));
            data.setDirty(false);
        });
    }
}
