/*
 * Character item holding a trigger, a description and lists of delays and commands. Only the
 * trigger and the description go to and come back from NBT, and its static removal callback does
 * nothing.
 */
package net.telvevex.yourcharacter.core.characteritems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class DelayedCommandList extends CharacterItem {
    public static void OnRemoveStatic(MinecraftServer minecraftServer, ServerPlayer serverPlayer) {

    }
    public enum CommandListTrigger {
        General,
        OnSet,
        OnUnset,
        OnDamage,
        OnReceiveDamage,
        OnKeybind,
        OnItemUse,
        OnDie,
        OnRespawn,

    }

    @Nullable
    public CommandListTrigger commandListTrigger = CommandListTrigger.General;

    public List<Integer> Delays;
    public List<String> Commands;

    /**
     * Java runs the field initializers, which set General and "", right after super, so they don't
     * overwrite what deserializeNBT reads.
     */
    protected DelayedCommandList(CompoundTag tag) {
        super(CharacterItemType.DelayedCommandListEnum);
        deserializeNBT(tag);
    }

    public DelayedCommandList() {
        super(CharacterItemType.DelayedCommandListEnum);
    }

    @Override
    public void serializeNBT(CompoundTag t) {
        t.m_128359_("CommandListPurpose", commandListTrigger.name());
        t.m_128359_("Description", getDescription());
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        try {
            // The trigger is reset first, so a missing key, or a name that valueOf rejects (the
            // exception is caught below), leaves null for the fallback. For example "OnDamage"
            // becomes OnDamage, while "ondamage" becomes General.
            commandListTrigger = null;
                if (nbt.m_128441_("CommandListPurpose")) {
                    commandListTrigger = CommandListTrigger.valueOf(nbt.m_128461_("CommandListPurpose"));

                }
        } catch (Exception e) {}

        // Unknown or missing trigger names fall back to General
        if (commandListTrigger == null) {
            commandListTrigger = CommandListTrigger.General;
        }

        // Without this key the earlier Description stays, which is "" for a new instance.
        if (nbt.m_128441_("Description")) {
            Description = nbt.m_128461_("Description");
        }
    }


    @Nullable
    private String Description = "";
    @Nullable
    public String getDescription() {
        return Description;
    }


}
