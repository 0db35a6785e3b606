package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

/** Stand-in for Minecraft's Registries: the keys of the registries. */
public class Registries {
    /** MOB_EFFECT */
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = new ResourceKey<>(new ResourceLocation("mob_effect"));
}
