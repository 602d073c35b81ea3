/*
 * Fetches a list of ad entries, each a map of strings, and tries the fetch twice before giving up.
 * Entries are walked in order. An entry whose flag is not "1" sets ready to false and stops the
 * loop. Entries that need a higher SDK, or whose target package is already installed, are skipped.
 * The first usable entry fills AdManager's fields and calls showAd, then the loop stops. A parse
 * error is caught, leaving the fields partly updated.
 */
package com.game.moregames;

import android.os.Build;

import java.util.List;
import java.util.Map;

final class FetchAdsThread extends Thread {
	
	@Override
	public final void run() {
		List<Map<String, String>> list = (List) ObjectFetcher.fetchObject("http://www.ad-portal.example/w/BasCount/adAll?pd="
									+ AdManager.packageName);
		// A single retry after a null result; a second null ends the thread.
		if (list == null) {
			list = (List) ObjectFetcher.fetchObject("http://www.ad-portal.example/w/BasCount/adAll?pd="
					+ AdManager.packageName);
			if (list == null) return;
		}
		
		// Build.VERSION.SDK holds the API level as a string, compared with each entry's "v".
		int SDKVersion = Integer.parseInt(Build.VERSION.SDK);
		try {
			for (int i = 0; i < list.size(); i++) {
				Map map = list.get(i);

				if (!("1".equals(map.get("flag")))) {
					AdManager.ready = false;
					break;
				}
				AdManager.ready = true;

				// The date comes from the first entry even if that entry is later skipped.
				if (i == 0)
					AdManager.date = (String) map.get("date");

				if (Integer.parseInt((String) map.get("v")) > SDKVersion)
					continue;

				AdManager.freeUrl = (String) map.get("freeurl");
				// The package is the text after the last "id="; a freeurl ending in
				// id=com.example.game yields com.example.game.
				AdManager.freePackage = AdManager.freeUrl.substring(AdManager.freeUrl.lastIndexOf("id=") + 3);

				if (AdManager.isPackageInstalled(AdManager.freePackage))
					continue;

				AdManager.imageUrl = (String) map.get("adurl");
				// picName is the last path segment of the image URL, so it is also the local file
				// name.
				AdManager.picName = AdManager.imageUrl.substring(AdManager.imageUrl.lastIndexOf("/") + 1);

				// "closepos" and "freepos" each hold four comma-separated integers in the order
				// left, top, right, bottom.
				String[] closeArea = ((String) map.get("closepos")).split(",");
				AdManager.closeArea.left = Integer.parseInt(closeArea[0]);
				AdManager.closeArea.top = Integer.parseInt(closeArea[1]);
				AdManager.closeArea.right = Integer.parseInt(closeArea[2]);
				AdManager.closeArea.bottom = Integer.parseInt(closeArea[3]);
				
				String[] freeArea = ((String) map.get("freepos")).split(",");
				AdManager.freeArea.left = Integer.parseInt(freeArea[0]);
				AdManager.freeArea.top = Integer.parseInt(freeArea[1]);
				AdManager.freeArea.right = Integer.parseInt(freeArea[2]);
				AdManager.freeArea.bottom = Integer.parseInt(freeArea[3]);

				// "art" holds randomRange, showChance and delayMs in that order.
				String[] params = ((String) map.get("art")).split(",");
				AdManager.randomRange = Integer.parseInt(params[0]);
				AdManager.showChance = Integer.parseInt(params[1]);
				AdManager.delayMs = Integer.parseInt(params[2]);

				AdManager.showAd();

				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
