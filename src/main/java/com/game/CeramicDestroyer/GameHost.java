/*
 * Bridges the Android activity and the engine. Static dispatch methods forward key and touch input
 * to one shared ScreenManager, and touch points are first mapped into game coordinates. The engine
 * callbacks set up that manager, step it every frame and, on resume, re-lay out the banner after
 * the more-games activity closes. The constructor must run before any dispatch, because
 * screenManager stays null until then.
 */
package com.game.CeramicDestroyer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.moregames.AdBanner;
import com.google.ads.AdListener;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.core.GameListener;

/**
 * Engine listener that owns the screen manager and the more-games banner
 * and forwards input to the screens.
 */
public final class GameHost implements GameListener 
{
	public static ScreenManager screenManager;
	public static boolean moreGamesPending = false;
	
	public GameHost()
	{
		screenManager = new ScreenManager();
	}
	
	public static void createMoreGames(Activity activity, AdListener listener)
	{
		com.game.CeramicDestroyer.GameHost.moreGames = new AdBanner(activity, listener);
	}
	
	public static boolean dispatchKeyDown(int keyCode, KeyEvent event)
	{
		return screenManager.onKeyDown(keyCode, event);
	}
	
	public static boolean dispatchTouch(MotionEvent event)
	{
		float x = Engine.display.toGameX(event.getX());
		float y = Engine.display.toGameY(event.getY());

		// The event is rewritten in place, so screens receive game coordinates rather than raw
		// screen pixels.
		event.setLocation(x, y);
		
		return screenManager.onTouch(event);
	}
	
	public static boolean dispatchKeyUp(int keyCode, KeyEvent event)
	{
		return screenManager.onKeyUp(keyCode, event);
	}
	
	public static void showMoreGames()
	{
		android.os.Handler h = Engine.app.getHandler();
		if (h != null)
		{
			h.post(new MoreGamesTask());
		}
	}
	
	@Override
	public void onCreate()
	{
		screenManager.init();
		com.dalretec.gbd.utils.GameUtils.init();
	}
	
	@Override
	public void onUpdate()
	{
		screenManager.updateFrame();
	}

	
	public static AdBanner moreGames;

	@Override
	public void onResume() 
	{
		// MoreGamesTask sets the flag after removing the ad, so the banner is re-laid out once on
		// the next resume and the flag is cleared.
		if (moreGamesPending && moreGames != null)
		{
			moreGames.refreshLayout();
			moreGamesPending = false;
		}
	}
}
