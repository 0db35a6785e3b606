package net.minecraft.nbt;

/** Stand-in for Minecraft's IntTag. */
public final class IntTag extends NumericTag {
    /**
     * Public here; the game keeps it private behind valueOf.
     */
    public IntTag(int value) {
        super(value, "");
    }

    public byte getId() {
        return 3;
    }
}
