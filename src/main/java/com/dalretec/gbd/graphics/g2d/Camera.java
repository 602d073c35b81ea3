package com.dalretec.gbd.graphics.g2d;

/**
 * The offset added to every sprite drawn. The view is never zoomed, so the scale stays 1.
 */
public final class Camera {
    /**
     * Static, so all Camera instances share one position.
     */
    private static int x, y;
    private final Transform transform = new Transform();

    /** The view's scale. */
    public static final class Transform {
        public float scale = 1.0f;
    }

    public static void setPosition(int x, int y) {
        Camera.x = x;
        Camera.y = y;
    }

    /** The x offset in 16.16 fixed point. */
    public int getX() {
        // Exact for offsets in -32768..32767; for example, 3 gives 196608.
        return x << 16;
    }

    /** The y offset in 16.16 fixed point. */
    public int getY() {
        return y << 16;
    }

    public Transform getTransform() {
        return transform;
    }
}
