// A plain stand-in for the ad SDK, which no registry here serves. It shows no ads.
package com.google.ads;

/**
 * An ad size. BANNER is the standard banner.
 */
public class AdSize {
    /**
     * The SDK's BANNER is 320 by 50; this one holds only the height.
     */
    public static final AdSize BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
