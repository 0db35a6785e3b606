/*
 * Lists the item kinds. Each constant carries a display name, a description, a static removal
 * callback that needs no item instance, and an isSafeToUse supplier; the three-argument
 * constructor makes that supplier always return true.
 */
package net.telvevex.yourcharacter.core.characteritems;

import java.util.function.Supplier;

import net.telvevex.yourcharacter.Yourcharacter;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public enum CharacterItemType {
    /**
     * The delayed command list always reports itself unsafe, while the Pehkui entry asks
     * IsPehkuiLoaded each time the supplier is queried.
     */
    DelayedCommandListEnum("Delayed Command List", "Run a list of commands on a certain trigger.", DelayedCommandList::OnRemoveStatic, () -> false),
    PotionModifierEnum("Potion Modifier", "Persistent Potion effects", PotionModifier::OnRemoveStatic),
    PehkuiModifierEnum("Pehkui Modifier", "Pehkui Scaling", PehkuiModifier::OnRemoveStatic, Yourcharacter.IsPehkuiLoaded::get);

    public final String Name;
    public final String Description;
    public final OnRemove OnRemove;
    public final Supplier<Boolean> isSafeToUse;

    CharacterItemType(String name, String description, OnRemove onRemove) {
        this.Name = name;
        this.Description = description;
        this.OnRemove = onRemove;
        this.isSafeToUse = () -> true;
    }

    CharacterItemType(String name, String description, OnRemove onRemove, Supplier<Boolean> isSafeToUse) {
        this.Name = name;
        this.Description = description;
        this.OnRemove = onRemove;
        this.isSafeToUse = isSafeToUse;
    }
    /**
     * This takes the server before the player, the reverse of the listener hooks, to match the
     * OnRemoveStatic methods bound to it.
     */
    public interface OnRemove {
        void Remove(MinecraftServer minecraftServer, ServerPlayer serverPlayer);
    }
}
