/*
 * Full-screen view hosted by CCHomeAdsActivity. It loads the downloaded ad picture, scales it to
 * the screen and draws it. Taps are mapped back to 320x480 coordinates and tested against
 * AdManager.closeArea and freeArea. A close hit or the delay timer finishes the activity; a free
 * hit reports outflow and opens freeUrl. If the picture cannot be decoded, the saved name is
 * cleared and the activity finishes.
 */
package com.game.moregames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public final class AdSplashView extends View {

	private float scaleX;
	private float scaleY;

	final CCHomeAdsActivity activity;
	private TimerTask closeTask;
	private final Timer timer = new Timer();
	private Bitmap image;

	public AdSplashView(CCHomeAdsActivity activity, Context context) {
		super(context);

		this.activity = activity;
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// click areas are given in 320x480 coordinates
		this.scaleX = (outMetrics.widthPixels / 320.0F);
		// On a 720x1280 screen this gives 2.25 and about 2.67. A tap at (600, 40) maps to (266,
		// 15), which counts as a hit on the default close area once the 16-unit slack is added.
		this.scaleY = (outMetrics.heightPixels / 480.0F);

		Bitmap pic = null;

		if (AdManager.picDir != null) {
			pic = BitmapFactory.decodeFile(AdManager.picDir + "/"
					+ AdManager.picName);
		} else {
			pic = BitmapFactory.decodeFile(context.getFilesDir()
					.getAbsolutePath() + "/" + AdManager.picName);
		}

		if (pic == null) {
			// Clearing and saving the name makes the next showAd download the image again.
			AdManager.picName = "";
			AdManager.savePicName();
			finishActivity();

		} else {

			// Inflow is reported only when there is a picture to show.
			AdManager.reportInflow();
			image=Bitmap.createScaledBitmap(pic, outMetrics.widthPixels, outMetrics.heightPixels, true);
		}
	}

	/**
	 * Closed ranges [start, end] and [min, max] intersect when each starts no later than the other
	 * ends, so touching endpoints count.
	 */
	private static boolean overlaps(int start, int end, int min, int max) {
		return (start <= max) && (end >= min);
	}

	/**
	 * Runs on every resume, and each call adds another task to the same Timer.
	 */
	public final void scheduleClose() {
		this.closeTask = new ShowAdTask(this);

		this.timer.schedule(closeTask, AdManager.delayMs);
	}

	public final void recycleImage() {
		// After cancel this Timer accepts no new tasks, so scheduleClose cannot be used again on
		// this view.
		this.timer.cancel();
		if (this.image != null) {
			this.image.recycle();
			this.image = null;
		}
	}

	/**
	 * Posted through runOnUiThread because ShowAdTask calls this from the Timer's thread.
	 */
	protected final void finishActivity() {
		this.activity.activity.runOnUiThread(new FinishTask(this));
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.image!= null)
			canvas.drawBitmap(this.image, 0.0F, 0.0F, null);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// With no image the constructor has already begun finishing; any touch asks again.
		if (this.image== null)
			finishActivity();
		else {

			int x = (int) (event.getX() / this.scaleX);
			int y = (int) (event.getY() / this.scaleY);

			// The touch counts as a 32x32 square around the point. The close area is tested first:
			// if x overlaps it but y misses, the free area is never checked.
			if (overlaps(AdManager.closeArea.left, AdManager.closeArea.right,
					x - 16, x + 16)) {
				if (overlaps(AdManager.closeArea.top,
						AdManager.closeArea.bottom, y - 16, y + 16)) {
					finishActivity();
				}
			} else if (overlaps(AdManager.freeArea.left,
					AdManager.freeArea.right, x - 16, x + 16)
					&& overlaps(AdManager.freeArea.top,
							AdManager.freeArea.bottom, y - 16, y + 16)) {

				AdManager.reportOutflow();

				Intent intent = new Intent("android.intent.action.VIEW", Uri
						.parse(AdManager.freeUrl));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AdManager.activity.startActivity(intent);

				finishActivity();
			}

		}
		return super.onTouchEvent(event);
	}

}
