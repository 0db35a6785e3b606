package com.mojang.blaze3d.vertex;

/**
 * Stand-in for Blaze3D's PoseStack: the translation and scale that place what is drawn on the
 * screen; depth does not matter to the printed texts, so it is not kept.
 */
public class PoseStack {
    private float x, y;
    private float scaleX = 1, scaleY = 1;

    /** translate */
    public void m_252880_(float x, float y, float z) {
        this.x += scaleX * x;
        this.y += scaleY * y;
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
    }

    public int screenX(int x) {
        return Math.round(this.x + scaleX * x);
    }

    public int screenY(int y) {
        return Math.round(this.y + scaleY * y);
    }
}
