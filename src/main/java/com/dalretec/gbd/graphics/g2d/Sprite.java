package com.dalretec.gbd.graphics.g2d;

/**
 * One entry of the sprite sheet: a PNG of its own, drawn with its pivot at the given point. image
 * is null until the sprite's group is loaded; sizes are 0 until then.
 */
public final class Sprite {
    /**
     * Set by SpriteSheet.loadGroup when the sprite's group loads.
     */
    public Texture image;
    /**
     * Package-private; SpriteSheet reads these to load the image.
     */
    final int group;
    final String path;
    private final float pivotX, pivotY;

    Sprite(int group, String path, float pivotX, float pivotY) {
        this.group = group;
        this.path = path;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    /** The sprite fills its image, so the region starts at 0, 0. */
    public int getRegionX() {
        return 0;
    }

    public int getRegionY() {
        return 0;
    }

    public int getWidth() {
        // Returns 0 before loading; SpriteSheet.get returns null for such sprites anyway.
        return image == null ? 0 : image.pixmap.getWidth();
    }

    public int getHeight() {
        return image == null ? 0 : image.pixmap.getHeight();
    }

    /** From the image's left edge. */
    public float getPivotX() {
        return pivotX;
    }

    /** From the image's top edge. */
    public float getPivotY() {
        return pivotY;
    }
}
