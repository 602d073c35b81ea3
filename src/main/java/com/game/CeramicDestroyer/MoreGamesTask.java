package com.game.CeramicDestroyer;

import android.app.Activity;
import android.content.Intent;

import com.game.moregames.MoreGames;
import com.dalretec.gbd.Engine;

/**
 * Launches the MoreGames activity and removes the ad banner.
 * @see AdBanner
 */
final class MoreGamesTask implements Runnable 
{
	/**
	 * Meant to be posted to the UI handler, since it starts an activity.
	 */
	public MoreGamesTask()
	{
	}
	
	@Override
	public void run()
	{
		Activity activity = Engine.app;
		Intent intent = new Intent(activity, MoreGames.class);
		activity.startActivity(intent);
		// Marks the banner for a layout refresh when the app returns (see GameHost.onResume).
		GameHost.moreGames.removeAd();
		GameHost.moreGamesPending = true;
	}
}
