package com.dalretec.gbd.graphics;

/**
 * Pixel layout of a Pixmap in memory.
 */
public enum Format {
    /**
     * The Pixmap constructor taking this stores RGBA8888 whatever is passed.
     */
    RGBA8888
}
