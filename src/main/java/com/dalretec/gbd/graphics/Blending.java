package com.dalretec.gbd.graphics;

/**
 * How Pixmap.drawPixel treats the pixel underneath. None replaces it; SourceOver blends the colour
 * over it by the colour's alpha.
 */
public enum Blending {
    /**
     * The mode is one static in Pixmap, shared by every image.
     */
    None, SourceOver
}
