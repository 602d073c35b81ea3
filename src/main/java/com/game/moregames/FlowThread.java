package com.game.moregames;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one flow report to FlowReporter.flowUrl, the way ObjectFetcher sends its request; errors
 * are printed, not thrown.
 */
final class FlowThread extends Thread {

	@Override
	public final void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) (new URL(FlowReporter.flowUrl)).openConnection();

			conn.setRequestProperty("User-Agent", "Mozilla/5.0");

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			// getInputStream sends the POST and waits for the reply; the body is closed without
			// being read.
			InputStream inputStream = conn.getInputStream();
			inputStream.close();
		} catch (Exception e) {
			// A failure only reaches the log, and the thread ends either way.
			e.printStackTrace();
		}
	}

}
