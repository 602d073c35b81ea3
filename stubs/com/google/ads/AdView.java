// A plain stand-in for the ad SDK, which no registry here serves. It shows no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * An empty banner view. It loads nothing, so its listeners are never called.
 */
public class AdView extends View {
    /**
     * Unlike the SDK's AdView, this one ignores its arguments and never fetches an ad.
     */
    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
    }

    /** Sets the ad listener. */
    public void setAdListener(AdListener listener) {
    }

    /** Requests an ad. */
    public void loadAd(AdRequest request) {
    }
}
