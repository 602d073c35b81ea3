/*
 * Coordinates full-screen house ads entirely through static fields shared across threads. init
 * records the activity and sets defaults (chance 1 in 2, close delay 5000 ms). It picks an
 * external "temp" directory if storage is mounted and, when the network is up, starts
 * FetchAdsThread. That thread fills in the image URL, picName, click areas and chance settings,
 * then calls showAd. showAd compares picName with the name saved in the "homePre" preferences,
 * deletes a stale image, and either downloads the new one or launches CCHomeAdsActivity.
 */
package com.game.moregames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Random;

public final class AdManager {

	public static Activity activity;

	public static String packageName;
	public static String picDir;
	public static String picName;
	public static String freePackage;
	public static String freeUrl;
	public static String imageUrl;

	public static String date;

	public static Random random = new Random();	
	
	public static boolean enabled;
	public static boolean ready;
	private static boolean started = false;

	/**
	 * Defaults in 320x480 screen coordinates; FetchAdsThread overwrites these objects in place
	 * when the server supplies positions.
	 */
	public static ClickArea closeArea = new ClickArea(274, 6, 313, 43);
	public static ClickArea freeArea = new ClickArea(12, 428, 106, 467);

	public static int randomRange;
	public static int showChance;
	public static int delayMs;
	
	/**
	 * If the current picture cannot be decoded, the old saved picture is deleted when its name
	 * differs, then the name is saved and the image downloaded. If it decodes, there are three
	 * cases: no saved name means save and download; the same name means roll the chance if the
	 * file is non-empty, otherwise download again; a different name means delete the old file,
	 * save and download.
	 */
	protected static final void showAd() {

		if (ready) {			
			SharedPreferences prefer = activity.getSharedPreferences("homePre", Context.MODE_PRIVATE);
			String currentPicName = prefer.getString("picname", "");
			Bitmap pic = null;

			if (picDir != null)
				pic = BitmapFactory.decodeFile(picDir + "/" + picName);
			else {
				pic = BitmapFactory.decodeFile(activity.getFilesDir().getAbsolutePath() + "/" + picName);
			}

			if (pic == null) {
				// Skipped when the saved name is empty or matches, so the file about to be
				// re-downloaded is not deleted.
				if ((currentPicName.length() != 0) && (!(currentPicName.equals(picName)))) {
					deleteFile((picDir != null) ? picDir + "/" + currentPicName: activity.getFilesDir().getAbsolutePath() + "/" + currentPicName);
				}

				savePicName();
				downloadImage();

			} else {

				// The decode only served to check that the file is a readable image, so its memory
				// is released at once.
				pic.recycle();

				if (currentPicName.length() == 0) {

					savePicName();
					downloadImage();

				} else if (currentPicName.equals(picName)) {

					boolean downloaded = false;
					// In this branch currentPicName equals picName, so both path forms point to
					// the same file.
					File file = new File((picDir != null) ? picDir + "/" + picName : activity.getFilesDir().getAbsolutePath() + "/" + currentPicName);
					if (file.exists()){
						if(file.length()!=0){
							downloaded = true;
						}
					}else{
						file.exists();
					}

					if (downloaded) {
						// nextInt(randomRange) already lies in 0..randomRange-1, so the modulo
						// leaves it unchanged. With the defaults 2 and 1, only 0 passes, giving
						// 50%. randomRange must be positive or nextInt throws.
						if (((random.nextInt(randomRange) % randomRange < showChance)&&enabled)) {
							launchHomeAds();
						}

					} else {

						downloadImage();
					}

				} else {
					deleteFile((picDir != null) ? picDir + "/" + currentPicName: activity.getFilesDir().getAbsolutePath() + "/" + currentPicName);

					savePicName();
					downloadImage();
				}

			}
		}
	}

	/**
	 * Must run before the other methods, since they dereference activity. When offline it returns
	 * before fetching, and picDir stays null.
	 */
	public static final void init(Activity activity) {
		AdManager.activity = activity;
		AdManager.enabled=true;
		AdManager.showChance = 1;
		AdManager.randomRange = 2;
		AdManager.delayMs = 5000;
		random.setSeed(System.nanoTime());

		packageName = activity.getApplication().getPackageName();
		
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		boolean connected = (networkInfo != null)? networkInfo.isConnected(): false;
		if (!connected){
			Log.d("TAG", "net error!");
			return;
		}
		String sdCardStatus = Environment.getExternalStorageState();
		// When storage is not mounted, picDir stays null and images go to the app's private files
		// directory.
		if (sdCardStatus.equals(Environment.MEDIA_MOUNTED)) {
			File file = Environment.getExternalStorageDirectory();
			picDir = file.getPath() + "/" + "temp";
			File file2 = new File(picDir);
			if (!file2.exists()) {
				file2.mkdirs();
			}
		}	
		(new FetchAdsThread()).start();
	}

	private static void downloadAd(String sourceUrl, String target) {
		Thread thread = new DownloadThread(sourceUrl, target);
		thread.setName("loadads");
		thread.start();
	}

	/**
	 * Linear scan over all installed packages; returns false when no name matches.
	 */
	protected static final boolean isPackageInstalled(String _freePackage) {
		boolean installed = false;
		PackageManager manager = activity.getPackageManager();
		List<PackageInfo> apps = manager.getInstalledPackages(0);

		for (int i = 0; i < apps.size(); i++) {
			if (apps.get(i).packageName.equals(_freePackage)) {
				installed = true;
				break;
			}
		}

		return installed;
	}

	public static final void disable() {
		enabled = false;
	}

	private static void deleteFile(String filePath) {
		File file = new File(filePath);
		if (file.exists())
			file.delete();
	}

	/**
	 * commit writes synchronously. An empty picName is stored too, and showAd treats that as no
	 * saved picture.
	 */
	public static final void savePicName() {
		SharedPreferences localSharedPreferences = activity
				.getSharedPreferences("homePre", Context.MODE_PRIVATE);
		localSharedPreferences.edit().putString("picname", picName).commit();
	}
	
	public static final void reportOutflow() {
		final String url="http://www.ad-portal.example/w/BasCount/adoutflow?pd=" + packageName;
		FlowReporter.reportFlow(activity,url);
	}
	
	public static final void reportInflow() {
		final String url="http://www.ad-portal.example/w/BasCount/adinflow?pd=" + packageName;
		FlowReporter.reportFlow(activity,url);
	}
	
	public static final void launchHomeAds() {
		Intent intent = new Intent(activity, CCHomeAdsActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * With picDir null the target is a bare file name, because DownloadThread then writes through
	 * openFileOutput, which takes a name rather than a path.
	 */
	private static void downloadImage() {
		if (picDir != null)
			downloadAd(imageUrl, picDir + "/" + picName);
		else {
			downloadAd(imageUrl, picName);
		}
	}

}
