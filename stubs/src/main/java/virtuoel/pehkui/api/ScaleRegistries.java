package virtuoel.pehkui.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Pehkui's ScaleRegistries: the registered scale types by id. */
public class ScaleRegistries {
    public static final Map<ResourceLocation, ScaleType> SCALE_TYPES = new LinkedHashMap<>();

    static {
        // Registers only these three types, unlike Pehkui, which registers many more.
        for (String name : new String[] {"base", "height", "width"})
            SCALE_TYPES.put(new ResourceLocation("pehkui", name), new ScaleType());
    }

    public static <T> T getEntry(Map<ResourceLocation, T> registry, ResourceLocation id) {
        return registry.get(id);
    }
}
