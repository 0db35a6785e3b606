package net.minecraft.nbt;

/** Stand-in for Minecraft's FloatTag. */
public final class FloatTag extends NumericTag {
    /**
     * Public here; the game keeps it private behind valueOf.
     */
    public FloatTag(float value) {
        super(value, "f");
    }

    public byte getId() {
        return 5;
    }
}
