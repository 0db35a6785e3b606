package virtuoel.pehkui.api;

/** Stand-in for Pehkui's ScaleData: one entity's scale for one type, 1 by default. */
public class ScaleData {
    private float scale = 1.0f;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void resetScale() {
        scale = 1.0f;
    }
}
