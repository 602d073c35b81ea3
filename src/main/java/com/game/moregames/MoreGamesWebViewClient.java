package com.game.moregames;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MoreGamesWebViewClient extends WebViewClient {
	private MoreGames games;
	
	
	MoreGamesWebViewClient(MoreGames games) {
		this.games=games;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		int type=url.contains("http://")? 1: url.contains("market:") ? 2 : 0;
		
		switch(type){
			default:	
				(new LoadUrlThread(games, webView, url)).start();
				break;
			case 2:
				Intent intent=new Intent("android.intent.action.VIEW", Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				games.startActivity(intent);
				break;
		}
		
		// Returning true stops the WebView from loading the URL itself.
		return true;
	}
}
