package net.minecraft.nbt;

/** Stand-in for Minecraft's NumericTag: the number tags. */
public abstract class NumericTag implements Tag {
    protected final Number value;
    private final String suffix;

    protected NumericTag(Number value, String suffix) {
        this.value = value;
        this.suffix = suffix;
    }

    /**
     * The game's NumericTag also has getAsInt, getAsFloat and the like.
     */
    public Number getAsNumber() {
        return value;
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
