package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Minecraft's SavedData: world data that is written when marked dirty. */
public abstract class SavedData {
    private boolean dirty;

    /** save: writes this data into the tag */
    public abstract CompoundTag m_7176_(CompoundTag compoundTag);

    /** setDirty */
    public void m_77762_() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
