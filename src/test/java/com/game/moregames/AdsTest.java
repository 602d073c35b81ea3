/*
 * These tests cover the home ad activity, the flow reports and the ad fetch against a local
 * HttpServer set as the HTTP proxy. Before each test, leftover fetch or flow threads are joined
 * and the server starts on a free port, recording each request line in hits. Tests set AdManager's
 * static fields directly, start the work, and then join the worker threads by class or name before
 * reading hits, because the requests run off the test thread. After each test the proxy properties
 * are cleared and the server is stopped.
 */
package com.game.moregames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.CeramicDestroyer.GameRun;
import com.game.CeramicDestroyer.main;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home ad, flow reports and the ad portal. A local server stands in as the HTTP proxy, so requests
 * for the *.example hosts reach it and nothing leaves the machine (its own 127.0.0.1 is not proxied).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private HttpServer server;
    /**
     * The list is synchronized because the server's handler threads add to it while the test
     * thread reads it.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        join(FetchAdsThread.class, "flow"); // none left from earlier tests
        // Port 0 lets the system pick a free port; the tests read the port back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            // the ad portal is not rebuilt: its list request fails
            ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("adAll") ? 404 : 200, -1);
            ex.close();
        });
        server.start();
        // HttpURLConnection picks up these properties for plain http requests, which routes the
        // *.example hosts to the server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // The properties are cleared so later tests in the same JVM are not proxied to a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Waits for the threads of the given type or name to end. */
    private static void join(Class<?> type, String name) throws InterruptedException {
        // Every live thread is checked, matching by class or by exact name; each gets up to 10 s,
        // and one still running fails the test.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(t) || name.equals(t.getName())) {
                t.join(10000);
                assertFalse(t.isAlive());
            }
        }
    }

    /**
     * Only ACTION_DOWN is sent, and the ad's areas are expected to react to it alone.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static CCHomeAdsActivity openHomeAd(Activity app) {
        AdManager.showAd();
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CCHomeAdsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CCHomeAdsActivity.class, started).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy BitmapFactory decodes a missing file too
    public void homeAdShowsPictureAndItsAreasCloseOrOpenTheStore() throws Exception {
        main app = Robolectric.buildActivity(main.class).setup().get();
        // a ready ad whose picture was downloaded before (no SD card: it is in the app's files)
        AdManager.activity = app;
        AdManager.packageName = "com.game.CeramicDestroyer";
        AdManager.ready = true;
        AdManager.enabled = true;
        AdManager.randomRange = 1;
        AdManager.showChance = 1;
        AdManager.delayMs = 60000;
        AdManager.picDir = null;
        AdManager.picName = "ad.png";
        AdManager.freeUrl = "market://details?id=com.example.free";
        Bitmap pic = Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888);
        pic.eraseColor(Color.RED);
        // With picDir null the picture is looked for in the app's files directory, so it is
        // written there.
        try (FileOutputStream out = new FileOutputStream(app.getFilesDir() + "/ad.png")) {
            pic.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The name is stored under "picname" in the "homePre" preferences, which the last step
        // reads back.
        AdManager.savePicName();

        // shown scaled to the whole screen
        CCHomeAdsActivity ad = openHomeAd(app);
        View view = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // A red bottom-right pixel shows the 32x48 picture was stretched over the whole screen.
        assertEquals(Color.RED, screen.getPixel(w - 1, h - 1));
        // close area (274..313, 6..43 in 320x480) finishes it, nothing opened
        touch(view, 290 * w / 320f, 20 * h / 480f);
        assertTrue(ad.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // free area (12..106, 428..467): reports the outflow and opens the store link
        ad = openHomeAd(app);
        view = ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        touch(view, 60 * w / 320f, 450 * h / 480f);
        assertTrue(ad.isFinishing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AdManager.freeUrl, store.getDataString());
        // Requests through a proxy carry the absolute URL, so hits hold the full host and path;
        // showing the ad posted the inflow and the free tap posted the outflow.
        join(FlowThread.class, "flow");
        assertTrue(hits.toString(), hits.contains(
                "POST http://www.ad-portal.example/w/BasCount/adinflow?pd=com.game.CeramicDestroyer"));
        assertTrue(hits.toString(), hits.contains(
                "POST http://www.ad-portal.example/w/BasCount/adoutflow?pd=com.game.CeramicDestroyer"));

        // no picture: finishes at once and forgets the name
        AdManager.picName = "gone.png";
        ad = Robolectric.buildActivity(CCHomeAdsActivity.class,
                new Intent(app, CCHomeAdsActivity.class)).setup().get();
        assertTrue(ad.isFinishing());
        assertEquals("", app.getSharedPreferences("homePre", Context.MODE_PRIVATE).getString("picname", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAdPictureReplacesTheOldOneInTheAppsFilesOnACurrentPlatform() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The new picture and its name must still be saved under this target.
        app.getApplicationInfo().targetSdkVersion = 34; // world-readable files and settings are refused there
        AdManager.activity = app;
        AdManager.ready = true;
        AdManager.enabled = false;
        AdManager.randomRange = 1;
        AdManager.picDir = null;
        AdManager.picName = "old.png";
        // An empty old.png exists so the test can check that the download removes it.
        new FileOutputStream(app.getFilesDir() + "/old.png").close();
        AdManager.savePicName();

        AdManager.picName = "new.png";
        AdManager.imageUrl = "http://www.ad-portal.example/new.png";
        AdManager.showAd();
        // showAd starts the download, which the test waits for on its "loadads" thread.
        join(DownloadThread.class, "loadads");
        assertFalse(new File(app.getFilesDir(), "old.png").exists());
        assertTrue(new File(app.getFilesDir(), "new.png").exists());
        assertEquals("new.png", app.getSharedPreferences("homePre", Context.MODE_PRIVATE).getString("picname", null));
        assertTrue(hits.toString(), hits.contains("GET http://www.ad-portal.example/new.png"));
    }

    @Test
    public void flowReportSendsItsRequest() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/w/BasCount/adbuild?b=x";
        FlowReporter.reportFlow(app, url);
        // reportFlow records the url it sends to in flowUrl.
        assertEquals(url, FlowReporter.flowUrl);
        join(FlowThread.class, "flow");
        assertEquals(List.of("POST /w/BasCount/adbuild?b=x"), hits);
    }

    @Test
    public void flowReportPrintsNetworkErrorsAndSendsNothingWithoutNetwork() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        System.setErr(new PrintStream(printed, true));
        try {
            // nothing listens on port 1
            FlowReporter.reportFlow(app, "http://127.0.0.1:1/w/BasCount/adinflow");
            join(FlowThread.class, "flow");
        } finally {
            System.setErr(err);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(thrown.isEmpty());
        // A refused connection is printed, not thrown, so the thread ends without an uncaught
        // exception.
        assertTrue(printed.toString(), printed.toString().contains("ConnectException"));

        // no network: nothing is sent, the last url stays
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FlowReporter.reportFlow(app, "http://www.ad-portal.example/w/BasCount/adoutflow");
        // Without an active network, flowUrl still holds the earlier url, so it is set only when a
        // request is sent.
        assertEquals("http://127.0.0.1:1/w/BasCount/adinflow", FlowReporter.flowUrl);
        join(FlowThread.class, "flow");
        assertTrue(hits.isEmpty());
    }

    @Test
    public void loadingScreenAsksThePortalAndTakesTheErrorPath() throws Exception {
        // The active network is saved here so it can be restored after GameRun starts.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        GameRun run = new GameRun();
        shadowOf(cm).setActiveNetworkInfo(network); // the run turned it off
        AdManager.ready = false;
        run.frame(); // the loading screen's first frame calls AdManager.init
        // The name "" is also matched by the class check, so this waits for the fetch thread to
        // end.
        join(FetchAdsThread.class, "");
        // the list request and its one retry, then nothing: no ad is ready
        String ask = "POST http://www.ad-portal.example/w/BasCount/adAll?pd=com.game.CeramicDestroyer";
        // The server answers adAll paths with 404, so the list request and one retry are sent and
        // no ad becomes ready.
        assertEquals(List.of(ask, ask), hits);
        assertFalse(AdManager.ready);
    }
}
