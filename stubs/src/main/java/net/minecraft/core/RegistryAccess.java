package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's layered and frozen registry access: one layer of registries here. */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public <T> Registry<T> add(ResourceKey<Registry<T>> key, Registry<T> registry) {
        registries.put(key, registry);
        return registry;
    }

    /** compositeAccess: with one layer, itself */
    public RegistryAccess m_247579_() {
        return this;
    }

    /** registry */
    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.ofNullable((Registry<E>) registries.get(key));
    }
}
