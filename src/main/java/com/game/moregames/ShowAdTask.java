/*
 * TimerTask scheduled by AdSplashView.scheduleClose. After delayMs it runs on the Timer's thread
 * and calls finishActivity, which moves the finish onto the UI thread.
 */
package com.game.moregames;

import java.util.TimerTask;

final class ShowAdTask extends TimerTask {
	private AdSplashView view;

	ShowAdTask(AdSplashView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.finishActivity();
	}
}
