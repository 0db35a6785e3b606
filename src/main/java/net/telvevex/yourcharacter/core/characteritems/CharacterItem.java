/*
 * Base for items attached to a character: each subclass fixes its CharacterItemType when it is
 * constructed. The final no-argument serializeNBT creates a tag, records the type under "Type" and
 * then calls the subclass overload to add that item's own keys.
 */
package net.telvevex.yourcharacter.core.characteritems;

import net.telvevex.yourcharacter.core.NBTSerializable;
import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public abstract class CharacterItem implements NBTSerializable, CharacterItemEventListener {
    protected final CharacterItemType itemType;

    protected CharacterItem(CharacterItemType itemType) {
        this.itemType = itemType;
    }
    public final CharacterItemType itemType() {
        return itemType;
    }

    @Nullable
    abstract public String getDescription();

    abstract public void serializeNBT(CompoundTag t);

    @Override
    public final CompoundTag serializeNBT() {
        CompoundTag compoundTag = new CompoundTag();
        // This stores name(), the constant identifier, not the display Name field, so renaming an
        // enum constant changes what gets saved.
        compoundTag.m_128359_("Type", itemType.name());
        serializeNBT(compoundTag);
        return compoundTag;
    }
}
