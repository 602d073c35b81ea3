package com.dalretec.gbd.graphics;

/**
 * The screen size in pixels, which the 480x800 game space is stretched over.
 */
public final class Display {
    /**
     * Holds the game size until setSize runs, so the conversions start as identity.
     */
    private int width = Graphics.WIDTH;
    private int height = Graphics.HEIGHT;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Screen x in pixels to game x. */
    public float toGameX(float px) {
        // For example, at width 1080, px 540 gives game x 240.
        return px * Graphics.WIDTH / width;
    }

    /** Screen y in pixels to game y. */
    public float toGameY(float py) {
        return py * Graphics.HEIGHT / height;
    }
}
