/*
 * Changes a server player's Pehkui scale for one scale type, chosen by its ResourceLocation, by
 * multiplying, adding to, replacing or resetting the current value. Each method looks the type up
 * in ScaleRegistries.SCALE_TYPES and returns quietly when nothing is registered under that id.
 * Otherwise it works on the ScaleData that the type holds for the player. resetAll runs reset once
 * for each id in that registry.
 */
package net.telvevex.yourcharacter;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;

public class PehkuiDependency {
    public static void multiply(ServerPlayer serverPlayer, float num, ResourceLocation type)
    {
        ScaleType entry = ScaleRegistries.getEntry(ScaleRegistries.SCALE_TYPES, type);
        if (entry == null)
        {
            return;
        }

        ScaleData scaleData = entry.getScaleData(serverPlayer);
        // Example: a scale of 2.0 with num 0.5 becomes 1.0, and a num of 1 leaves it unchanged.
        scaleData.setScale(scaleData.getScale() * num);
    }

    public static void add(ServerPlayer serverPlayer, float num, ResourceLocation type)
    {
        ScaleType entry = ScaleRegistries.getEntry(ScaleRegistries.SCALE_TYPES, type);
        if (entry == null)
        {
            return;
        }

        ScaleData scaleData = entry.getScaleData(serverPlayer);
        // Example: a scale of 2.0 with num 0.5 becomes 2.5, and with num -0.5 it becomes 1.5.
        scaleData.setScale(scaleData.getScale() + num);
    }

    public static void set(ServerPlayer serverPlayer, float num, ResourceLocation type)
    {
        ScaleType entry = ScaleRegistries.getEntry(ScaleRegistries.SCALE_TYPES, type);
        if (entry == null)
        {
            return;
        }

        ScaleData scaleData = entry.getScaleData(serverPlayer);
        scaleData.setScale(num);
    }

    public static void reset(ServerPlayer serverPlayer, ResourceLocation type)
    {
        ScaleType entry = ScaleRegistries.getEntry(ScaleRegistries.SCALE_TYPES, type);
        if (entry == null)
        {
            return;
        }

        ScaleData scaleData = entry.getScaleData(serverPlayer);
        scaleData.resetScale();
    }

    public static void resetAll(ServerPlayer serverPlayer)
    {
        ScaleRegistries.SCALE_TYPES.keySet().forEach(type -> reset(serverPlayer, type));
    }
}
