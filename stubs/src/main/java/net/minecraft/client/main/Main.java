/*
 * Unlike the game's launcher Main, this one opens no window. It runs the mod's init hooks and
 * builds a server whose one player is also the client's player. It then reads that player's input
 * from standard input, one line at a time. For each line, handle runs a slash command through
 * Brigadier or a word such as key, click or restart. It then prints the chat sent to the player,
 * runs one server tick and one client tick, and draws the open screen.
 */
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.client.ClientRawInputEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.telvevex.yourcharacter.Yourcharacter;

import org.lwjgl.glfw.GLFW;

import virtuoel.pehkui.api.ScaleRegistries;

/**
 * Stand-in for the game: loads the mod as the loader does, runs a server with one online player
 * whose client is in the same process, and takes that player's input as lines (see README).
 * After each line it runs one server tick and one client tick, and draws the open screen.
 */
public class Main {
    /**
     * Static so that the mod's init and client init run once per process, however many Main
     * objects are built.
     */
    private static boolean modLoaded;

    /** The world's saved data by name; it outlives a restart. */
    public final Map<String, CompoundTag> storedData = new LinkedHashMap<>();
    public final Minecraft client = Minecraft.m_91087_();
    public final ServerPlayer player;
    public MinecraftServer server;
    private CommandDispatcher<CommandSourceStack> dispatcher;
    private int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        Main game = new Main(args.length > 0 ? args[0] : "Dev");
        System.out.println("Started with player " + game.player.m_7755_().getString() + ". Type a command, e.g. /yourcharacter clear");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.print(game.handle(line.trim()));
        }
    }

    public Main(String playerName) {
        if (!modLoaded) {
            Yourcharacter.init();
            Yourcharacter.clientInit();
            modLoaded = true;
        }
        client.m_91152_(null);
        startServer();
        player = new ServerPlayer(server, playerName, 2);
        client.player = player;
        join();
    }

    private void startServer() {
        server = new MinecraftServer(storedData);
        dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationEvent listener : CommandRegistrationEvent.EVENT.listeners())
            listener.register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.ALL);
    }

    private void saveWorld() {
        server.m_129880_(ServerLevel.f_46428_).m_8895_().save();
    }

    private void join() {
        server.m_6846_().add(player);
        for (PlayerEvent.PlayerJoin listener : PlayerEvent.PLAYER_JOIN.listeners()) listener.join(player);
    }

    private void quit() {
        for (PlayerEvent.PlayerQuit listener : PlayerEvent.PLAYER_QUIT.listeners()) listener.quit(player);
        server.m_6846_().remove(player);
    }

    /** Runs one line of input and the ticks after it, and answers what they printed. */
    public String handle(String line) {
        StringBuilder out = new StringBuilder();
        attempt(out, () -> run(line, out));
        player.messages.forEach(message -> out.append("[chat] ").append(message).append('\n'));
        player.messages.clear();
        attempt(out, () -> {
            tick();
            render();
        });
        return out.toString();
    }

    private interface Step {
        void run() throws Exception;
    }

    /** A failure is printed, not fatal. */
    private static void attempt(StringBuilder out, Step step) {
        try {
            step.run();
        } catch (CommandSyntaxException e) {
            out.append(e.getMessage()).append('\n');
        } catch (Exception e) {
            out.append("Failed: ").append(e).append('\n');
        }
    }

    private void run(String line, StringBuilder out) throws CommandSyntaxException {
        String[] words = line.split(" ");
        switch (line.startsWith("/") ? "/" : words[0]) {
            case "/" -> {
                int result = dispatcher.execute(line.substring(1), new CommandSourceStack(player));
                out.append("Command returned ").append(result).append('\n');
            }
            case "key" -> {
                int count = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                for (int i = 0; i < count; i++) pressKey(keyCode(words[1]));
            }
            case "type" -> line.substring(5).chars().forEach(c -> screen().m_5534_((char) c, 0));
            case "click" -> {
                moveMouse(words);
                screen().m_6375_(mouseX, mouseY, 0);
                screen().m_6348_(mouseX, mouseY, 0);
            }
            case "scroll" -> {
                moveMouse(words);
                screen().m_6050_(mouseX, mouseY, Double.parseDouble(words[3]));
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
            }
            case "look" -> look(out);
            case "player" -> describePlayer(out);
            case "op" -> player.permissionLevel = Integer.parseInt(words[1]);
            case "respawn" -> {
                player.m_21219_();
                ScaleRegistries.SCALE_TYPES.values().forEach(type -> type.getScaleData(player).resetScale());
                for (PlayerEvent.PlayerRespawn listener : PlayerEvent.PLAYER_RESPAWN.listeners()) listener.respawn(player, false);
            }
            case "quit" -> quit();
            case "join" -> join();
            case "restart" -> {
                quit();
                saveWorld();
                startServer();
                // The same player object outlives the restart, so it is pointed at the new server
                // before rejoining; storedData carries the saved data across.
                player.f_8924_ = server;
                join();
            }
            case "data" -> {
                saveWorld();
                storedData.forEach((name, tag) -> out.append(name).append(": ").append(tag).append('\n'));
            }
            default -> out.append("Unknown input. Use: /command, key NAME [N], type TEXT, click X Y, scroll X Y D, tick [N], look, player, op N, respawn, quit, join, restart, data\n");
        }
    }

    private static int keyCode(String name) {
        return switch (name) {
            case "J" -> GLFW.GLFW_KEY_J;
            case "ENTER" -> GLFW.GLFW_KEY_ENTER;
            case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
            case "BACKSPACE" -> GLFW.GLFW_KEY_BACKSPACE;
            default -> Integer.parseInt(name);
        };
    }

    private void pressKey(int keyCode) {
        Screen screen = client.f_91080_;
        if (screen == null) KeyMapping.click(keyCode);
        // A listener that interrupts the event takes the press: later listeners and the screen
        // don't get it.
        for (ClientRawInputEvent.KeyPressed listener : ClientRawInputEvent.KEY_PRESSED.listeners())
            if (listener.keyPressed(client, keyCode, 0, GLFW.GLFW_PRESS, 0).interrupt) return;
        if (screen != null) screen.m_7933_(keyCode, 0, 0);
    }

    private Screen screen() {
        if (client.f_91080_ == null) throw new IllegalStateException("no screen is open");
        return client.f_91080_;
    }

    /** The mouse moves there, and a frame is drawn before the button or the wheel acts. */
    private void moveMouse(String[] words) {
        mouseX = Integer.parseInt(words[1]);
        mouseY = Integer.parseInt(words[2]);
        render();
    }

    private void tick() {
        for (TickEvent.Server listener : TickEvent.SERVER_POST.listeners()) listener.tick(server);
        for (ClientTickEvent.Client listener : ClientTickEvent.CLIENT_POST.listeners()) listener.tick(client);
    }

    private GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        if (client.f_91080_ != null) client.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    private void look(StringBuilder out) {
        Screen screen = screen();
        out.append(screen.getClass().getSimpleName()).append(", mouse at ").append(mouseX).append(',').append(mouseY).append('\n');
        render().texts.forEach(text -> out.append("  ").append(text).append('\n'));
        out.append("widgets (x,y width x height):\n");
        for (AbstractWidget widget : screen.children())
            out.append("  ").append(widget.getClass().getSimpleName()).append(' ').append(widget.m_252754_()).append(',')
               .append(widget.m_252907_()).append(' ').append(widget.getWidth()).append('x').append(widget.getHeight()).append('\n');
    }

    private void describePlayer(StringBuilder out) {
        var effects = server.m_247573_().m_247579_().m_6632_(Registries.f_256929_).orElseThrow();
        out.append("effects:");
        for (MobEffectInstance instance : player.getActiveEffectsMap().values())
            out.append(' ').append(effects.m_7981_(instance.getEffect())).append(" amplifier ").append(instance.getAmplifier());
        out.append("\nscales:");
        ScaleRegistries.SCALE_TYPES.forEach((id, type) -> out.append(' ').append(id).append('=').append(type.getScaleData(player).getScale()));
        out.append('\n');
    }
}
