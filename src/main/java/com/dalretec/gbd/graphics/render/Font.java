package com.dalretec.gbd.graphics.render;

/**
 * A font style; metrics holds its glyph image.
 */
public final class Font {
    /**
     * Null until assigned; the text tests fill it in directly.
     */
    public Metrics metrics;
}
