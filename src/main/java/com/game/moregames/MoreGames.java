/*
 * Activity that shows a page of other games in a WebView above a centred progress spinner, with
 * link clicks handled by MoreGamesWebViewClient. It borrows the static AdBanner.adView. The banner
 * is added at the bottom of this layout on each resume and removed on pause and on back, so it is
 * attached here only while this activity is in front.
 */
package com.game.moregames;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

public class MoreGames extends Activity  {	
	private RelativeLayout layout;
	private WebView webView;
	private ProgressBar progressBar;
	private Handler handler;
	private Activity activity;
	private final int constZero=0;
	private final int constOne=1;
	private final int constTwo=2;
	private String url="http://www.ad-portal.example/?pd=com.game.CeramicDestroyer";
	private AdView adView;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);
		setContentView(layout);
		progressBar = new ProgressBar(this);
		// A 30x30 px spinner centred in the layout; the WebView is added after it and so is drawn
		// on top once content loads.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(30, 30);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progressBar.setLayoutParams(layoutParams);
		layout.addView(progressBar);

		webView = new WebView(this);
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(webView, layoutParams2);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus();
		webView.loadUrl(url);
		webView.setWebViewClient(new MoreGamesWebViewClient(this));
		// Captured once at creation; if no AdBanner exists yet this is null, and all banner
		// handling in this activity is skipped.
		adView=AdBanner.adView;
		handler=new Handler();
		activity=this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The banner is removed before the default back handling finishes the activity.
		if (keyCode==KeyEvent.KEYCODE_BACK&&adView!=null){
			layout.removeView(adView);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (adView!=null) layout.removeView(adView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if(adView!=null){
			// Anchored to the bottom with fresh params, independent of AdBanner's own margins.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			layout.addView(adView, layoutParams);
		}
		
	}
	
}
