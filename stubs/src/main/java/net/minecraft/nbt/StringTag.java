package net.minecraft.nbt;

/** Stand-in for Minecraft's StringTag. */
public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    /** valueOf */
    public static StringTag m_129297_(String data) {
        return new StringTag(data);
    }

    public byte getId() {
        return 8;
    }

    @Override
    public String m_7916_() {
        return data;
    }

    @Override
    public String toString() {
        // The text is always put in double quotes here, unlike the game, which may use single
        // quotes.
        return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag other && data.equals(other.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
