package com.mojang.blaze3d.vertex;

/** Stand-in for Blaze3D's PoseStack: the translation and scale that place what is drawn. */
public class PoseStack {
    private float x, y, z;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;

    /** translate */
    public void m_252880_(float x, float y, float z) {
        this.x += scaleX * x;
        this.y += scaleY * y;
        this.z += scaleZ * z;
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }

    public int screenX(int x) {
        return Math.round(this.x + scaleX * x);
    }

    public int screenY(int y) {
        return Math.round(this.y + scaleY * y);
    }
}
