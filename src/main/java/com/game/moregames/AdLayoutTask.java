/*
 * Runnable posted by AdBanner.refreshLayout. It builds fresh layout params from the banner's
 * anchor rule and margins, then either adds the shared AdView to the container or only applies the
 * params if it is already a child.
 */
package com.game.moregames;

import android.widget.RelativeLayout;

final class AdLayoutTask implements Runnable {
	private AdBanner banner;
	
	AdLayoutTask(AdBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		layoutParams.addRule(this.banner.anchorRule, RelativeLayout.TRUE);
		layoutParams.leftMargin = this.banner.leftMargin;
		layoutParams.topMargin = this.banner.topMargin;
		layoutParams.bottomMargin = this.banner.bottomMargin;

		// indexOfChild returns -1 when the view is not a child; calling addView on a view that
		// already has this parent would throw.
		if (this.banner.container.indexOfChild(AdBanner.adView) == -1)
			this.banner.container.addView(AdBanner.adView, layoutParams);
		else
			AdBanner.adView.setLayoutParams(layoutParams);
	}
}
