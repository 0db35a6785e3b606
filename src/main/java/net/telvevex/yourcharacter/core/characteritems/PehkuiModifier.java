/*
 * Character item that changes one Pehkui scale on the player through PehkuiDependency. It holds a
 * scale type, an amount and an Add or Multiply operation; it applies them when set and again on
 * respawn, and resets that scale type when removed. Every PehkuiDependency call is skipped unless
 * IsPehkuiLoaded returns true. NBT holds ScaleType, NumOperation, Description and Number, and
 * defaults fill in any missing keys.
 */
package net.telvevex.yourcharacter.core.characteritems;

import java.util.Objects;

import net.telvevex.yourcharacter.PehkuiDependency;
import net.telvevex.yourcharacter.Yourcharacter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PehkuiModifier extends CharacterItem {

    @NotNull
    public Float Number = 0.0f;

    @Nullable
    public ResourceLocation ScaleType = new ResourceLocation("pehkui", "base");

    public Operation NumOperation = Operation.Add;
    /**
     * Field initializers run after super and before deserializeNBT, so a tag without these keys
     * leaves Description as "No Desc" and Number as 0.0.
     */
    public PehkuiModifier(CompoundTag tag) {
        super(CharacterItemType.PehkuiModifierEnum);
        deserializeNBT(tag);
    }

    public PehkuiModifier() {
        super(CharacterItemType.PehkuiModifierEnum);
    }

    @Override
    public void serializeNBT(CompoundTag t) {
        // A null ScaleType is saved as "pehkui:base", the same default deserializeNBT uses, so a
        // save and reload yields pehkui:base.
        if (ScaleType != null) {
            t.m_128359_("ScaleType", ScaleType.toString());
        } else {
            t.m_128359_("ScaleType", "pehkui:base");
        }
        t.m_128359_("NumOperation", Objects.requireNonNullElse(NumOperation, Operation.Add).name());
        t.m_128359_("Description", Objects.requireNonNullElse(Description, ""));
        t.m_128350_("Number", Number);
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // ScaleType and NumOperation fall back to their defaults when missing, replacing any
        // earlier value. Description and Number instead keep whatever the instance already held.
        if (nbt.m_128441_("ScaleType")) {
            ScaleType = new ResourceLocation(nbt.m_128461_("ScaleType"));
        } else {
            ScaleType = new ResourceLocation("pehkui", "base");
        }
        if (nbt.m_128441_("NumOperation")) {
            NumOperation = Operation.valueOf(nbt.m_128461_("NumOperation"));
        } else {
            NumOperation = Operation.Add;
        }
        if (nbt.m_128441_("Description")) {
            Description = nbt.m_128461_("Description");
        }
        if (nbt.m_128441_("Number")) {
            Number = nbt.m_128457_("Number");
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
        // Returning early keeps PehkuiDependency untouched when Pehkui is not loaded.
        if (! Yourcharacter.IsPehkuiLoaded.get())
            return;

        switch (NumOperation) {
            case Multiply -> PehkuiDependency.multiply(serverPlayer, Number, ScaleType);
            case Add -> PehkuiDependency.add(serverPlayer, Number, ScaleType);
        }
    }

    @Override
    public void OnRespawn(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {
        if (! Yourcharacter.IsPehkuiLoaded.get())
            return;

        // This repeats the OnSet operation with the same Number and ScaleType.
        switch (NumOperation) {
            case Multiply -> PehkuiDependency.multiply(serverPlayer, Number, ScaleType);
            case Add -> PehkuiDependency.add(serverPlayer, Number, ScaleType);
        }
    }

    public void OnRemove(ServerPlayer serverPlayer, MinecraftServer minecraftServer) {
        if (! Yourcharacter.IsPehkuiLoaded.get())
            return;

        // Only this item's ScaleType is passed, so other scale types are left alone.
        PehkuiDependency.reset(serverPlayer, ScaleType);
    }

    /**
     * For when the item is not known: resets every registered scale type.
     */
    public static void OnRemoveStatic(MinecraftServer minecraftServer, ServerPlayer serverPlayer) {
        if (! Yourcharacter.IsPehkuiLoaded.get())
            return;

        PehkuiDependency.resetAll(serverPlayer);
    }
}
