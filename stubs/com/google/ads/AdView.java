// A plain stand-in for the ad SDK, which no registry here serves. It shows no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * An empty banner view. It loads nothing, so its listeners are never called.
 */
public class AdView extends View {
    public AdView(Activity activity, as size, String publisherId) {
        super(activity);
    }

    /** Sets the ad listener. */
    public void a(am listener) {
    }

    /** Requests an ad. */
    public void a(ai request) {
    }
}
