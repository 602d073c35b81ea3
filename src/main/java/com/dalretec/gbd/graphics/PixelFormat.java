package com.dalretec.gbd.graphics;

/**
 * Layout a Pixmap is uploaded in. RGB888 drops alpha.
 */
public enum PixelFormat {
    /**
     * RGB888 uploads pad each row to 4 bytes; see Pixmap.getPixels.
     */
    RGBA8888, RGB888
}
