/*
 * Thread whose only work is to post webView.loadUrl(url) to MoreGames' UI thread, where WebView
 * calls belong.
 */
package com.game.moregames;

import android.webkit.WebView;

final class LoadUrlThread extends Thread {

	private MoreGames games;
	private final WebView webView;
	private final String url;

	LoadUrlThread(MoreGames games, WebView webView, String url) {
		this.games=games;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public final void run() {
		games.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(url);
			}
		});
	}
}
