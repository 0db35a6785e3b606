package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

/** Stand-in for Pehkui's ScaleType: each entity has its own ScaleData for the type. */
public class ScaleType {
    private final Map<Entity, ScaleData> data = new WeakHashMap<>();

    public ScaleData getScaleData(Entity entity) {
        return data.computeIfAbsent(entity, e -> new ScaleData());
    }
}
