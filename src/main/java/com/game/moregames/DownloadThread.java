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
			URL url1 = new URL(this.url);

			File targetFile = new File(this.path);

			OutputStream out = null;

			if (AdManager.picDir== null) {
				out = AdManager.activity.openFileOutput(this.path, Context.MODE_PRIVATE);
			} else {
				out = new FileOutputStream(targetFile);
			}

			url1.openConnection();

			InputStream inputStream = url1.openStream();

			byte[] b = new byte[30720];
			int length;

			while ((length = inputStream.read(b)) != -1) {
				if (length < 30720) {
					byte[] temp = new byte[length];
					System.arraycopy(b, 0, temp, 0, length);

					out.write(temp);
				} else {
					out.write(b);
				}
			}
			Log.d("TAG", " c ");
			inputStream.close();
			out.close();

			if ((AdManager.random.nextInt(AdManager.randomRange)% AdManager.randomRange < AdManager.showChance)&& AdManager.enabled)
				AdManager.launchHomeAds();

		} catch (Exception e) {
			e.printStackTrace();
			AdManager.picName="";
			AdManager.savePicName();
		}

	}

}
