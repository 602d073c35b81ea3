package com.dalretec.gbd.math;

/**
 * An area by its edges.
 */
public final class Rect {
    /**
     * The tile-map test sets right and bottom to 63 to take in two 32-pixel cells each way.
     */
    public int left, top, right, bottom;
}
