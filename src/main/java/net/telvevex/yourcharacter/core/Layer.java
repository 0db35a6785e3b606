/*
 * Layer data, stored by name in Yourcharacter.LayerCache, that takes part in the NBTSerializable
 * contract.
 */
package net.telvevex.yourcharacter.core;

import net.minecraft.nbt.CompoundTag;

public class Layer implements NBTSerializable {
    @Override
    public CompoundTag serializeNBT() {
        return null;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {

    }
}
