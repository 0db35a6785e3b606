/*
 * Maps a CharacterItemType to its concrete class, either rebuilt from a saved tag or created with
 * default fields.
 */
package net.telvevex.yourcharacter.core.characteritems;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public class CharacterItemUtility {
    /**
     * Each tag constructor calls deserializeNBT, so keys missing from the tag keep the field
     * defaults. A constant with no case here leaves item null, so both switches need a case for
     * every new type.
     */
    @Nullable
    public static CharacterItem GetCharacterItem(CharacterItemType itemType, CompoundTag tag) {
        CharacterItem item = null;
        switch (itemType) {
            case DelayedCommandListEnum -> item = new DelayedCommandList(tag);
            case PotionModifierEnum -> item = new PotionModifier(tag);
            case PehkuiModifierEnum -> item = new PehkuiModifier(tag);
        }
        return item;
    }

    @Nullable
    public static CharacterItem GetNewCharacterItem(CharacterItemType itemType) {
        CharacterItem item = null;
        switch (itemType) {
            case DelayedCommandListEnum -> item = new DelayedCommandList();
            case PotionModifierEnum -> item = new PotionModifier();
            case PehkuiModifierEnum -> item = new PehkuiModifier();
        }
        return item;
    }

}
