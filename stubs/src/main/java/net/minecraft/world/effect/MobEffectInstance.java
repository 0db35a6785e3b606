package net.minecraft.world.effect;

/**
 * Stand-in for Minecraft's MobEffectInstance: an effect on an entity at an amplifier. Effects do
 * not run out here, so the duration and the flags are not kept.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
