// A plain stand-in for the ad SDK, which no registry here serves. It shows no ads.
package com.google.ads;

/**
 * An ad size. a is the standard banner.
 */
public class as {
    public static as a = new as(50);

    private final int height;

    private as(int height) {
        this.height = height;
    }

    /** Height in dp. */
    public int b() {
        return height;
    }
}
