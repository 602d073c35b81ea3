package com.dalretec.gbd.graphics.render;

import com.dalretec.gbd.graphics.g2d.Texture;

/**
 * The glyph image of a font.
 */
public final class Metrics {
    /**
     * Null until assigned; the text tests give it an 8x8 image.
     */
    public Texture texture;
}
