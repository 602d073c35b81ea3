package com.game.CeramicDestroyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Process;
import android.view.MotionEvent;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.audio.MusicPlayer;
import com.dalretec.gbd.audio.SoundManager;
import com.dalretec.gbd.graphics.Graphics;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.screens.LevelSelectScreen;
import com.game.CeramicDestroyer.screens.LevelSelectScreen2;
import com.game.CeramicDestroyer.screens.ParticleBurst;
import com.game.CeramicDestroyer.screens.ResultScreen2;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** Title, world pages and level grid, driven by touches through main.onTouchEvent. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final GameRun run = new GameRun();

    /** Title with its buttons slid in (taps count only then). */
    private void title() {
        run.toTitleButtons();
    }

    private Object pages() {
        return GameRun.get(ScreenManager.class, GameHost.screenManager, "worldSelectScreen");
    }

    private int page() {
        return (Integer) GameRun.get(LevelSelectScreen2.class, pages(), "currentPage");
    }

    private int scroll() {
        return (Integer) GameRun.get(LevelSelectScreen2.class, pages(), "scrollOffset");
    }

    /** Frames until the pages have slid to centre the current page (1000 px/s). */
    private void slide() {
        // The current page is centred at scrollOffset 240 - 480 * page, e.g. -240 for page 1;
        // waits at most 3.2 s.
        run.until(() -> scroll() == 240 - 480 * page(), 3.2f);
    }

    /** Level grid of the world in GameState.world, with its rows slid in. */
    private void grid() {
        GameHost.screenManager.setScreen(4);
        Object grid = GameRun.get(ScreenManager.class, GameHost.screenManager, "levelSelectScreen");
        float[] rows = (float[]) GameRun.get(LevelSelectScreen.class, grid, "slideProgress");
        // Done once the fourth entry of slideProgress reaches exactly 1.
        run.until(() -> rows[3] == 1f, 3.2f);
    }

    /** Frames until a button's press effect has run out (18 steps of over 40 ms). */
    private void settle() {
        run.until(ParticleBurst::isIdle, 4.8f);
        run.frame();
    }

    /** A quick swipe from x0 to x1 at height 300. */
    private void flick(float x0, float x1) {
        run.touch(MotionEvent.ACTION_DOWN, x0, 300);
        run.touch(MotionEvent.ACTION_MOVE, x1, 300);
        run.touch(MotionEvent.ACTION_UP, x1, 300);
    }

    /** The sprites one frame queues, as {id, x, y} rows. */
    private float[][] drawn() {
        GameHost.screenManager.updateFrame();
        float[] q = (float[]) GameRun.get(Graphics.class, Engine.graphics, "queue");
        int n = (Integer) GameRun.get(Graphics.class, Engine.graphics, "count");
        float[][] out = new float[n][];
        for (int i = 0; i < n; i++) {
            // The queue holds 8 floats per sprite, with id, x and y at offsets 1 to 3, e.g. sprite
            // 2 at q[17..19].
            out[i] = new float[] {q[i * 8 + 1], q[i * 8 + 2], q[i * 8 + 3]};
        }
        Engine.graphics.render(run.gl);
        return out;
    }

    private static boolean has(float[][] sprites, int id, float x, float y) {
        for (float[] s : sprites) {
            // Exact float comparison: a sprite drawn one pixel off does not match.
            if (s[0] == id && s[1] == x && s[2] == y) {
                return true;
            }
        }
        return false;
    }

    private byte[] saved() throws Exception {
        byte[] b = new byte[1023];
        try (InputStream in = run.app.openFileInput("ShatterCeramicsData.ini")) {
            // The save file must have at least 1023 bytes for this single read to fill the array.
            assertEquals(1023, in.read(b));
        }
        return b;
    }

    private boolean musicPlaying() {
        MusicPlayer music = (MusicPlayer) GameRun.get(SoundManager.class, Engine.audio, "music");
        return ((MediaPlayer[]) GameRun.get(MusicPlayer.class, music, "players"))[0].isPlaying();
    }

    private boolean flag(String name) {
        return (Boolean) GameRun.get(SoundManager.class, Engine.audio, name);
    }

    @Test
    public void titlePlayOpensWorldPages() {
        run.toTitle();
        // isIdle below shows that the press effect never started.
        run.tap(240, 537); // before the buttons have slid in: ignored
        assertTrue(ParticleBurst.isIdle());
        title();
        run.tap(240, 537);
        assertTrue(run.runUntilScreen(3, 3));
    }

    @Test
    public void titleHelpStepsThroughPagesBackToTitle() {
        title();
        run.tap(31, 768);
        assertTrue(run.runUntilScreen(8, 3));
        // a fresh save has unlockedLevels[0] = 2: two pages
        assertEquals(0, GameRun.get(ResultScreen2.class, null, "iconIndex"));
        run.tap(405, 762);
        assertEquals(1, GameRun.get(ResultScreen2.class, null, "iconIndex"));
        settle();
        // At most 200 frames with a 16 ms pause each, about 3.2 s.
        for (int i = 0; i < 200 && (Float) GameRun.get(ResultScreen2.class, null, "slideOffset") != 0f; i++) {
            run.frame(); // taps count once the page has slid in
            GameRun.pause(16);
        }
        assertEquals(8, GameRun.screen());
        run.tap(405, 762);
        assertTrue(run.runUntilScreen(1, 3));
    }

    @Test
    public void titleTogglesSwitchSoundAndMusicAndSave() throws Exception {
        title();
        assertTrue(musicPlaying());
        run.tap(376, 768); // sound
        settle();
        assertEquals(0, GameState.soundOn);
        assertFalse(flag("sfxOn"));
        // Byte 2 of the save holds the sound flag and byte 1 the music flag.
        assertEquals(0, saved()[2]);
        run.tap(445, 768); // music
        settle();
        assertEquals(0, GameState.musicOn);
        assertFalse(flag("musicOn"));
        assertFalse(musicPlaying());
        assertEquals(0, saved()[1]);
        run.tap(445, 768);
        settle();
        assertEquals(1, GameState.musicOn);
        assertTrue(musicPlaying());
        assertEquals(1, saved()[1]);
        run.tap(376, 768);
        settle();
        assertTrue(flag("sfxOn"));
        assertEquals(1, saved()[2]);
        assertEquals(1, GameRun.screen());
        // enabling music leaves the playing track on; disabling it stops the track
        Engine.audio.setMusicEnabled(true);
        assertTrue(musicPlaying());
        Engine.audio.setMusicEnabled(false);
        assertFalse(musicPlaying());
    }

    @Test
    public void titleBackEndsProcess() {
        title();
        run.back();
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void worldPagesTurnByFlickAndDrag() {
        // GameState fields are static, so a value set by an earlier test would otherwise remain.
        GameState.world = 0; // the page shown first (not saved: reset here)
        run.toTitle();
        GameHost.screenManager.setScreen(3);
        run.frame();
        flick(400, 100);
        assertEquals(1, page());
        slide();
        // 240 - 480 * 1 = -240.
        assertEquals(240 - 480, scroll());
        // a slow drag back past half a page snaps to page 0
        run.touch(MotionEvent.ACTION_DOWN, 100, 300);
        run.touch(MotionEvent.ACTION_MOVE, 400, 300);
        // Holding 400 ms makes this a slow drag rather than a flick. It moves 300 px, more than
        // half of the 480 px page.
        GameRun.pause(400);
        run.touch(MotionEvent.ACTION_UP, 400, 300);
        assertEquals(0, page());
        slide();
        assertEquals(240, scroll());
        flick(100, 400); // no page before 0
        assertEquals(0, page());
    }

    @Test
    public void worldPageShowsStarsAndLock() {
        for (int i = 0; i < 12; i++) {
            // 12 levels times 3 stars gives 36.
            GameState.stars[i] = 3; // 36 stars, all in world 0
        }
        GameState.bestScores[0] = 1234;
        GameState.world = 0; // the page shown first (not saved: reset here)
        run.toTitle();
        GameHost.screenManager.setScreen(3);
        float[][] d = drawn();
        // page 0 (centre 240): lock sprite, "36/60" stars, score 1234; page 1 unlocked too
        assertTrue(has(d, 111, 240, 327));
        assertTrue(has(d, 91, 167, 431) && has(d, 94, 192, 431));
        assertTrue(has(d, 102, 254, 479) && has(d, 105, 302, 479));
        assertTrue(has(d, 112, 720, 327));
        // page 2 (centre 1200) needs 70: locked, with its cost
        assertTrue(has(d, 287, 1202, 350));
        assertTrue(has(d, 296, 1222, 454) && has(d, 289, 1238, 454));
        assertFalse(has(d, 114, 1200, 327));
        // star total at the bottom
        assertTrue(has(d, 303, 90, 764) && has(d, 306, 106, 764));
    }

    @Test
    public void worldPlayOpensGridOfThePage() {
        for (int i = 0; i < 10; i++) {
            // 10 levels times 3 stars gives 30, the amount page 1 needs.
            GameState.stars[i] = 3; // 30 stars open page 1
        }
        GameState.world = 0; // the page shown first (not saved: reset here)
        run.toTitle();
        GameHost.screenManager.setScreen(3);
        run.frame();
        flick(400, 100);
        slide();
        run.tap(240, 378);
        assertTrue(run.runUntilScreen(4, 3));
        assertEquals(1, GameState.world);
    }

    @Test
    public void worldLockedPageDoesNotOpen() {
        GameState.world = 0; // the page shown first (not saved: reset here)
        run.toTitle();
        GameHost.screenManager.setScreen(3);
        run.frame();
        flick(400, 100); // page 1 needs 30 stars, there are none
        slide();
        run.tap(240, 378);
        settle();
        assertEquals(3, GameRun.screen());
        // the last page never opens, whatever the stars
        for (int i = 0; i < 160; i++) {
            // 160 levels, 20 for each of the 8 worlds, all at 3 stars.
            GameState.stars[i] = 3;
        }
        // World 7 is the last page.
        GameState.world = 7;
        GameHost.screenManager.setScreen(3);
        run.frame();
        run.tap(240, 378);
        assertTrue(ParticleBurst.isIdle());
        run.frame();
        assertEquals(3, GameRun.screen());
    }

    @Test
    public void worldBackButtonAndBackKeyReturnToTitle() {
        GameState.world = 0; // the page shown first (not saved: reset here)
        run.toTitle();
        GameHost.screenManager.setScreen(3);
        run.frame();
        run.tap(402, 760);
        assertTrue(run.runUntilScreen(1, 3));
        GameHost.screenManager.setScreen(3);
        run.frame();
        run.back();
        assertTrue(run.runUntilScreen(1, 3));
    }

    @Test
    public void gridUnlockedLevelStarts() {
        GameState.world = 1;
        run.toTitle();
        grid();
        run.tap(298, 183); // index 2 = unlockedLevels[1] of a fresh save: the newest open level
        assertTrue(run.runUntilScreen(2, 3));
        // 22 = 20 * world 1 + index 2.
        assertEquals(22, GameState.stage);
    }

    @Test
    public void gridLockedLevelDoesNotStart() {
        GameState.world = 1;
        run.toTitle();
        grid();
        // Index 3 is past unlockedLevels[1] = 2, so it is locked.
        run.tap(416, 183); // index 3
        assertTrue(ParticleBurst.isIdle());
        run.frame();
        assertEquals(4, GameRun.screen());
    }

    @Test
    public void gridBackButtonAndBackKeyReturnToWorldPages() {
        run.toTitle();
        grid();
        run.tap(402, 760);
        assertTrue(run.runUntilScreen(3, 3));
        grid();
        run.back();
        assertTrue(run.runUntilScreen(3, 3));
    }
}
