package net.minecraft.nbt;

/** Stand-in for Minecraft's ByteTag. */
public final class ByteTag extends NumericTag {
    /** ZERO */
    public static final ByteTag f_128256_ = new ByteTag((byte) 0);

    private ByteTag(byte value) {
        super(value, "b");
    }

    /** valueOf(boolean) */
    public static ByteTag m_128273_(boolean value) {
        // This gives a new tag on each call, unlike the game, which hands back its cached ZERO or
        // ONE.
        return new ByteTag((byte) (value ? 1 : 0));
    }

    public byte getId() {
        return 1;
    }

    /** getAsByte */
    public byte m_7063_() {
        return value.byteValue();
    }
}
