package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for the Minecraft client, on a 427 by 240 scaled window. Its server is in the same
 * process, so its connection speaks for the server's player in `player`.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** font */
    public final Font f_91062_ = new Font();
    /** screen */
    public Screen f_91080_;
    public ServerPlayer player;
    private final SoundManager soundManager = new SoundManager();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** setScreen: sizes the new screen and runs its init; null closes the open one */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(427, 240);
    }
}
