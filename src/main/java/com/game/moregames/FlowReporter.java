/*
 * Reports a count ping for the given URL on a FlowThread when the device is connected; otherwise
 * it logs and returns. The URL reaches the thread through the static flowUrl, set just before the
 * thread starts.
 */
package com.game.moregames;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class FlowReporter{
	
	public static String flowUrl;
	
	public static void reportFlow(Activity activity,String mflowUrl){
		
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		boolean connected = (networkInfo != null) ? networkInfo.isConnected() : false;
		if (!connected) {
			Log.d("TAG", "network error!");
			return;
		}
		// Set immediately before start, so the new thread can read this value.
		flowUrl = mflowUrl;
		Thread thread = new FlowThread();
		thread.setName("flow");
		thread.start();
	
	}
	
}
