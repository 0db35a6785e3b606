/*
 * Character item that keeps a mob effect on the player. Effect names the effect and amplifier sets
 * its level; both are saved with Description under "Effect", "Amplifier" and "Description". OnSet
 * and OnTick resolve Effect through a Registry<MobEffect> obtained from the server and pass a
 * MobEffectInstance to m_7292_, while OnRemove hands the resolved effect to m_21195_. A missing
 * registry or an unknown effect makes each of these return without acting.
 */
package net.telvevex.yourcharacter.core.characteritems;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PotionModifier extends CharacterItem {


    @NotNull
    public Integer amplifier = 0;

    /**
     * The single-argument ResourceLocation takes the minecraft namespace, matching the
     * "minecraft:speed" written when Effect is null.
     */
    @Nullable
    public ResourceLocation Effect = new ResourceLocation("speed");


    /**
     * Initializers run before deserializeNBT, so a tag without these keys leaves amplifier at 0
     * and Description as "No Desc".
     */
    public PotionModifier(CompoundTag tag) {
        super(CharacterItemType.PotionModifierEnum);
        deserializeNBT(tag);
    }

    public PotionModifier() {
        super(CharacterItemType.PotionModifierEnum);
    }

    @Override
    public void serializeNBT(CompoundTag t) {
        if (Effect != null) {
            t.m_128359_("Effect", Effect.toString());
        } else {
            t.m_128359_("Effect", "minecraft:speed");
        }
        t.m_128359_("Description", Objects.requireNonNullElse(Description, ""));
        t.m_128405_("Amplifier", amplifier);
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // A missing Effect resets it to speed, while Description and Amplifier keep their current
        // values. For example, a tag holding only "Amplifier" 2 gives speed at amplifier 2.
        if (nbt.m_128441_("Effect")) {
            Effect = new ResourceLocation(nbt.m_128461_("Effect"));
        } else {
            Effect = new ResourceLocation("speed");
        }
        if (nbt.m_128441_("Description")) {
            Description = nbt.m_128461_("Description");
        }
        if (nbt.m_128441_("Amplifier")) {
            amplifier = nbt.m_128451_("Amplifier");
        }
    }
    @Nullable
    private String Description = "No Desc";
    @Nullable
    public String getDescription() {
        return Description;
    }
    public void setDesc(@NotNull String s) {
        Description = s;
    }

    @Override
    public void OnSet(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {
        // This returns early when the Optional is empty or m_7745_ gives null, so an id that
        // doesn't resolve applies nothing instead of failing.
        Optional<Registry<MobEffect>> o = minecraftServer.m_247573_().m_247579_().m_6632_(Registries.f_256929_);

        if (o.isEmpty()) return;

        Registry<MobEffect> mobEffects = o.get();

        MobEffect me = mobEffects.m_7745_(Effect);

        if (me == null) return;

        // The MobEffectInstance arguments are the effect, a duration of 200 ticks, the amplifier,
        // ambient true and visible false.
        serverPlayer.m_7292_(new MobEffectInstance(me, 200, amplifier, true, false));
    }

    // Reapplied every tick so the effect never runs out while the item is set
    @Override
    public void OnTick(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {
        Optional<Registry<MobEffect>> o = minecraftServer.m_247573_().m_247579_().m_6632_(Registries.f_256929_);

        if (o.isEmpty()) return;

        Registry<MobEffect> mobEffects = o.get();

        MobEffect me = mobEffects.m_7745_(Effect);

        if (me == null) return;

        serverPlayer.m_7292_(new MobEffectInstance(me, 200, amplifier, true, false));
    }

    /**
     * Only the configured effect is passed to m_21195_; if Effect doesn't resolve, the call is
     * skipped.
     */
    public void OnRemove(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {
        Optional<Registry<MobEffect>> o = minecraftServer.m_247573_().m_247579_().m_6632_(Registries.f_256929_);

        if (o.isEmpty()) return;

        Registry<MobEffect> mobEffects = o.get();

        MobEffect me = mobEffects.m_7745_(Effect);

        if (me == null) return;

        serverPlayer.m_21195_(me);
    }

    /**
     * For when the item is not known: removes every mob effect, as it can't know which one was
     * set.
     */
    public static void OnRemoveStatic(MinecraftServer minecraftServer, ServerPlayer serverPlayer) {
        serverPlayer.m_21219_();
    }
}
