/*
 * Runnable posted by AdBanner.setAnchorRule. It rebuilds layout params from the banner's anchor
 * rule and margins and applies them to the shared AdView, without ever attaching it.
 */
package com.game.moregames;

import android.widget.RelativeLayout;

final class AdLayoutUpdateTask implements Runnable {
	private AdBanner banner;
	
	AdLayoutUpdateTask(AdBanner banner) {
		this.banner = banner;
	}

	@Override
	public final void run() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		layoutParams.addRule(this.banner.anchorRule, RelativeLayout.TRUE);
		layoutParams.leftMargin = this.banner.leftMargin;
		layoutParams.topMargin = this.banner.topMargin;
		layoutParams.bottomMargin = this.banner.bottomMargin;

		// If the view has been removed from its container, the params are stored but nothing shows
		// until refreshLayout adds it back.
		AdBanner.adView.setLayoutParams(layoutParams);
	}
}
