package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's KeyMapping: counts the presses of its key that the game registers. */
public class KeyMapping {
    /** The mappings handed to the game; only these see key presses. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    /** A press of the key, while no screen is open. */
    public static void click(int key) {
        for (KeyMapping mapping : REGISTERED)
            if (mapping.key == key) mapping.clickCount++;
    }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
