/*
 * Activity entry point that creates the GameHost, starts the engine with it and brings up audio,
 * input and files. It then builds the more-games banner in a hidden state. Key and touch events
 * are handed to GameHost's static dispatchers.
 */
package com.game.CeramicDestroyer;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.ads.AdListener;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.application.CCAndroidApplication;

/**
 * Defines own Application. Initializes the engine.
 * Redirects input to GameHost.
 */
public class main extends CCAndroidApplication implements AdListener {

	private GameHost host;

	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		// GameHost is built before initialize, because its constructor creates the ScreenManager
		// that the dispatch methods use.
		host = new GameHost();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		super.initialize(this, host);
		Engine.audio.initialize();
		Engine.input.init();
		Engine.files.init();

		// The activity serves as both the banner's host and its ad listener; the banner stays
		// hidden until a screen shows it.
		GameHost.createMoreGames(this, this);
		GameHost.moreGames.setVisible(false);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return GameHost.dispatchKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return GameHost.dispatchKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return GameHost.dispatchTouch(event);
	}
}
