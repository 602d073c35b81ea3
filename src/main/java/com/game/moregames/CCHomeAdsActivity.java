/*
 * Full-screen, title-less host for AdSplashView, started by AdManager.launchHomeAds. It schedules
 * the automatic close on each resume and releases the bitmap and timer only when a pause comes
 * from finishing.
 */
package com.game.moregames;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class CCHomeAdsActivity extends Activity {
	private AdSplashView adView;
	/**
	 * Refers to this activity; FinishTask and AdSplashView finish through this field.
	 */
	protected Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		
		// requestWindowFeature must come before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	
		adView=new AdSplashView(this,this);

		setContentView(adView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(isFinishing()) adView.recycleImage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.scheduleClose();
	}
		
}
