/*
 * Contract for types that write to and read from a CompoundTag.
 */
package net.telvevex.yourcharacter.core;

import net.minecraft.nbt.CompoundTag;

public interface NBTSerializable {
    public CompoundTag serializeNBT();

    public void deserializeNBT(CompoundTag tag);
}
