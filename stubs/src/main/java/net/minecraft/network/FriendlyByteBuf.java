package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Minecraft's FriendlyByteBuf: what is written is read back in order; a tag as a copy. */
public class FriendlyByteBuf {
    private final Queue<Object> written = new ArrayDeque<>();

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String value) {
        written.add(value);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        return (String) written.remove();
    }

    /** writeNbt */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        written.add(tag.copy());
        return this;
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        return (CompoundTag) written.remove();
    }
}
