package com.game.CeramicDestroyer;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dalretec.gbd.stub.FakeGL;

import com.game.CeramicDestroyer.screens.MainMenuScreen;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the host's part for a run of the game under Robolectric: creates {@code main}, hands its
 * renderer the GL stand-in and drives frames, idling the main looper after each.
 */
public final class GameRun {
    public final ActivityController<main> controller;
    public final main app;
    public final GL10 gl = FakeGL.create();
    /** The surface's size in pixels: not the game's 480x800, so touches go through the scaling. */
    static final int WIDTH = 360, HEIGHT = 600;

    public GameRun() {
        // No run reaches the ad servers: the game takes its no-network path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Robolectric's MediaPlayer needs info for each data source; every source gets 1000 ms
        // length and no prepare delay, so music can play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(main.class).setup();
        app = controller.get();
        // There is no real surface, so the renderer's callbacks are called here with the GL
        // object.
        app.onSurfaceCreated(gl, null);
        app.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    /** One frame, then the UI thread's posted work. */
    public void frame() {
        app.onDrawFrame(gl);
        // Work posted to the UI handler during the frame only runs when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Frames in real time for the given seconds. */
    public void run(float seconds) {
        // A wall-clock end; with 16 ms pauses, 1 s gives at most about 60 frames.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            frame();
            pause(16);
        }
    }

    /** A real pause: SystemClock.sleep only moves the host's clock, and the game keeps wall-clock time. */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Frames in real time until done holds, for at most the given seconds; returns whether it did. */
    public boolean until(BooleanSupplier done, float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            frame();
            pause(16);
        }
        // Checked once more, so a condition met on the last frame still counts.
        return done.getAsBoolean();
    }

    /** Frames until the given screen shows, for at most the given seconds; returns whether it did. */
    public boolean runUntilScreen(int id, float seconds) {
        return until(() -> screen() == id, seconds);
    }

    /** The Back key's release, as the activity gets it. */
    public void back() {
        // Only the key-up is sent.
        app.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Runs the loading screen through its loading frames, then moves its start 3 s back instead of
     * waiting them out, and runs on to the title screen.
     */
    public void toTitle() {
        frame();
        frame();
        Object loading = get(ScreenManager.class, GameHost.screenManager, "loadingScreen");
        set(loading, "startTime", System.currentTimeMillis() - 3001);
        if (!runUntilScreen(1, 5)) {
            throw new AssertionError("title screen not reached");
        }
        frame();
    }

    /** toTitle, then frames until the title's buttons have slid in (at most 5 s). */
    public void toTitleButtons() {
        toTitle();
        Object title = get(ScreenManager.class, GameHost.screenManager, "mainMenuScreen");
        // slideProgress is a boxed Float; 1f means the buttons are in place.
        if (!until(() -> (Float) get(MainMenuScreen.class, title, "slideProgress") == 1f, 5)) {
            throw new AssertionError("title buttons not in place");
        }
    }

    /** The id of the screen set last (ScreenManager keeps it private). */
    public static int screen() {
        // A static field, so the owner is null.
        return (Integer) get(ScreenManager.class, null, "screenId");
    }

    public static Object get(Class<?> type, Object owner, String name) {
        try {
            // The field is looked up on the given type, so a field declared in a superclass can be
            // read by naming that class.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            // The owner's runtime class is used, so the field must be declared in that very class;
            // a static field can't be set this way.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A touch at game coordinates, sent through the activity as the screen's pixels. */
    public void touch(int action, float x, float y) {
        // Game 480x800 scales to the 360x600 surface: (240, 537) becomes (180, 402.75).
        float px = x * WIDTH / 480f;
        float py = y * HEIGHT / 800f;
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; metastate is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        app.onTouchEvent(event);
        // The event goes back to the pool after the activity has handled it.
        event.recycle();
    }

    /** Press and release at one point, with a frame after each. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }
}
