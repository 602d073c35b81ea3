/*
 * Runnable that finishes the activity hosting the given view; finishActivity posts it to the UI
 * thread.
 */
package com.game.moregames;

final class FinishTask implements Runnable {
	private AdSplashView view;

	FinishTask(AdSplashView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.activity.activity.finish();
	}
}
