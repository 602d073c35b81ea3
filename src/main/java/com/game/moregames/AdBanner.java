/*
 * Places a banner AdView in the engine's shared RelativeLayout and moves it by changing its layout
 * margins and anchor rule, not by animating the view itself. Per-frame calls to updateSlide or
 * updateAnimation move a vertical offset between -maxOffset (one banner height off-screen) and 0.
 * They copy that offset into bottomMargin and post an AdLayoutUpdateTask, so the new margins are
 * applied on the engine handler's thread. updateAnimation also fades and draws a sprite in step
 * with the offset. Both updates return at once unless GameState.bannerMode is 2, and reset must
 * run first so the offset starts at -maxOffset and alpha at 0.
 */
package com.game.moregames;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.dalretec.gbd.Engine;
import com.game.CeramicDestroyer.effects.GameState;

public final class AdBanner {
	
	/**
	 * Static and shared: AdLayoutTask, AdLayoutUpdateTask and MoreGames all read this field, so
	 * constructing another AdBanner replaces the view every one of them uses.
	 */
	public static AdView adView=null;
	
	protected int leftMargin;
	protected int topMargin;
	protected int bottomMargin;
	private float density;
	private float offset;
	private float maxOffset;
	private int animPhase;
	private int slideState;
	private float phaseTime;
	private float alpha;
	private boolean dismissed;
	protected int anchorRule = RelativeLayout.ALIGN_PARENT_TOP;
	protected RelativeLayout container;

	private boolean visible = true;

	public AdBanner(Activity activity, AdListener adlistener) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		this.density = outMetrics.scaledDensity;

		// Banner height in pixels; for example, a height of 50 at scaledDensity 2.0 gives 100, so
		// the hidden offset is -100.
		this.maxOffset = (AdSize.BANNER.getHeight() * this.density);

		this.container = Engine.app.getLayout();
		adView = new AdView(activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		AdRequest request=new AdRequest();

		adView.setAdListener(adlistener);
		adView.loadAd(request);

		this.dismissed = false;
		this.topMargin = 0;
		this.leftMargin = 0;

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// anchorRule is still ALIGN_PARENT_TOP here, so the banner sits at the top edge until an
		// update switches it to the bottom.
		layoutParams.addRule(this.anchorRule, RelativeLayout.TRUE);
		this.container.addView(adView, layoutParams);
	}
	
	/**
	 * Posts AdLayoutTask rather than AdLayoutUpdateTask, so a view taken out by removeAd is added
	 * back instead of only getting new params.
	 */
	public final void refreshLayout() {

		if (adView != null) {
			Handler handler = Engine.app.getHandler();
			if (handler != null)
				handler.post(new AdLayoutTask(this));
		}
	}

	/**
	 * slideState 1 moves the offset toward 0 at 400 px/s and then becomes 2 (resting); state 3
	 * moves toward -maxOffset and then becomes 4. For example, -100 with elapsed 0.1 gives -60. In
	 * every other state the offset stays put, but the margins are still reposted.
	 */
	public final void updateSlide(float elapsed) {
		if (GameState.bannerMode != 2){
			return;
		}
		switch (this.slideState) {
		case 1:
			this.offset += 400.0F * elapsed;
			if (this.offset >= 0.0F) {
				this.offset = 0.0F;
				this.slideState += 1;
			}
			break;

		case 3:
			this.offset -= 400.0F * elapsed;
			if (this.offset <= -this.maxOffset) {
				this.offset = (-this.maxOffset);
				this.slideState = 4;
			}
			break;
		}

		this.topMargin = (-(int) this.maxOffset);
		// With the anchor at the bottom edge, bottomMargin 0 rests the banner flush with the
		// bottom and -maxOffset pushes it one banner height below it.
		this.bottomMargin = ((int) this.offset);

		// This runs every frame, so each frame posts one layout update to the handler.
		setAnchorRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	}
	
	/**
	 * Phase 0 slides in at 300 px/s while alpha rises 3 per second. Phase 1 holds until phaseTime
	 * reaches 2 seconds. Phase 2 slides out while alpha falls 4 per second. Phase 3 is the end
	 * state that isDone reports. The sprite is drawn in phases 0 to 2 with the current alpha,
	 * shifted down by scrollY.
	 */
	public final void updateAnimation(float elapsed, int scrollY) {
		if (GameState.bannerMode != 2){
			return;
		}
		
		// Once animPhase is 3, margins are no longer reposted and the banner stays where the last
		// frame left it.
		if (isDone()) return;
			
		switch (this.animPhase) {
			case 0:
				this.offset += 300.0F * elapsed;
				if (this.offset >= 0.0F) {
					this.offset = 0.0F;
					this.animPhase += 1;
				}
				this.alpha += 3.0F * elapsed;
				if (this.alpha >= 1.0F)
					this.alpha = 1.0F;
				Engine.graphics.drawSprite(313, 240, 360 + scrollY, 6, 1.0F, this.alpha,
						this.alpha, 0.0F, false);
				break;
			case 1:
				// phaseTime is cleared only by reset, so a second run without reset skips the
				// hold.
				this.phaseTime += elapsed;
				if (this.phaseTime >= 2.0F)
					this.animPhase += 1;
				this.alpha += 3.0F * elapsed;
				if (this.alpha >= 1.0F)
					this.alpha = 1.0F;
				Engine.graphics.drawSprite(313, 240, 360 + scrollY, 6, 1.0F, this.alpha,
						this.alpha, 0.0F, false);
				break;
			case 2:
				this.offset -= 300.0F * elapsed;
				if (this.offset <= -this.maxOffset) {
					this.offset = (-this.maxOffset);
					this.animPhase = 3;
				}
				this.alpha -= 4.0F * elapsed;
				if (this.alpha <= 0.0F)
					this.alpha = 0.0F;
				Engine.graphics.drawSprite(313, 240, 360 + scrollY, 6, 1.0F, this.alpha,
						this.alpha, 0.0F, false);
		}

		this.topMargin = (-(int) this.maxOffset);
		this.bottomMargin = ((int) this.offset);
		setAnchorRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	}
	
	public final void setAnchorRule(int rule) {
		this.anchorRule = rule;
		Handler handler = Engine.app.getHandler();
		if (handler != null)
			handler.post(new AdLayoutUpdateTask(this));
	}


	/**
	 * Hiding sets both margins to -maxOffset, and showing sets them to 0. The anchor rule is
	 * reposted unchanged.
	 */
	public final void setVisible(boolean visible_) {
		this.visible = visible_;

		if (!this.visible) {
			this.topMargin = (-(int) this.maxOffset);
			this.bottomMargin = (-(int) this.maxOffset);
		} else {
			this.topMargin = 0;
			this.bottomMargin = 0;
		}
		setAnchorRule(this.anchorRule);
	}


	/**
	 * Only detaches the view; the static adView stays set, so a later refreshLayout re-adds it.
	 */
	public final void removeAd() {
		if (adView != null)
			container.removeView(adView);
	}

	public final void reset() {
		this.animPhase = 0;
		this.phaseTime = 0.0F;
		this.slideState = 0;
		this.alpha = 0.0F;
		this.offset = (-this.maxOffset);
	}

	/**
	 * Reports true whenever bannerMode is not 2, so callers treat a disabled banner as already
	 * finished.
	 */
	public final boolean isDone() {
		if (GameState.bannerMode != 2) return true;
		return this.animPhase == 3;
	}
	
	/**
	 * Only sets the state; movement happens in later updateSlide calls.
	 */
	public final void startSlideIn() {
		this.slideState = 1;
	}

	public final void startSlideOut() {
		this.slideState = 3;
	}
}
