package com.dalretec.gbd.graphics;

/**
 * A colour with components in 0..1.
 */
public final class Color {
    /** Opaque white, which leaves an image's colours as they are. */
    public static final Color DEFAULT = new Color(1.0f, 1.0f, 1.0f, 1.0f);

    /**
     * The fields are mutable and DEFAULT is shared, so writing to it affects every user.
     */
    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
