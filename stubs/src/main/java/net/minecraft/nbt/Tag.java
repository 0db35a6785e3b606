package net.minecraft.nbt;

/** Stand-in for Minecraft's NBT Tag: a typed value that can be saved and sent. */
public interface Tag {
    /** The NBT type id: 1 byte, 3 int, 5 float, 8 string, 9 list, 10 compound. */
    byte getId();

    /** getAsString: a string tag's text, any other tag's printed form. */
    default String m_7916_() {
        return toString();
    }

    default Tag copy() {
        return this;
    }
}
