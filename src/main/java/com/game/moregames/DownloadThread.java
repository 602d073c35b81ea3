/*
 * Background thread that copies the body fetched from url to path. Once the copy completes, it
 * rolls AdManager's show chance to launch the ad screen. Any exception clears and saves picName,
 * so a later showAd downloads again.
 */
package com.game.moregames;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class DownloadThread extends Thread {
	private final String url;
	private final String path;
	
	DownloadThread(String sourceUrl, String target) {
		this.url = sourceUrl;
		this.path = target;
	}

	@Override
	public final void run() {
		try {
			URL source = new URL(this.url);

			File targetFile = new File(this.path);

			OutputStream out = null;

			// With picDir null, path is a bare name written into the app's private files
			// directory.
			if (AdManager.picDir== null) {
				out = AdManager.activity.openFileOutput(this.path, Context.MODE_PRIVATE);
			} else {
				out = new FileOutputStream(targetFile);
			}

			source.openConnection();

			InputStream inputStream = source.openStream();

			byte[] buffer = new byte[30720];
			int length;

			while ((length = inputStream.read(buffer)) != -1) {
				// A short read is copied into an array of exactly that length, so only the bytes
				// actually read are written.
				if (length < 30720) {
					byte[] temp = new byte[length];
					System.arraycopy(buffer, 0, temp, 0, length);

					out.write(temp);
				} else {
					out.write(buffer);
				}
			}
			Log.d("TAG", " c ");
			inputStream.close();
			out.close();

			// Same chance check as in showAd: with randomRange 2 and showChance 1, only a roll of
			// 0 launches.
			if ((AdManager.random.nextInt(AdManager.randomRange)% AdManager.randomRange < AdManager.showChance)&& AdManager.enabled)
				AdManager.launchHomeAds();

		} catch (Exception e) {
			e.printStackTrace();
			AdManager.picName="";
			AdManager.savePicName();
		}

	}

}
