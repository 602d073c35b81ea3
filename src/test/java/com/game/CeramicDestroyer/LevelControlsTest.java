/*
 * Plays levels through the activity, using GameRun's touches, Back key and frames, and checks the
 * scene's private state read by reflection: the item queue, scrolling, tutorial pages and the
 * pause menu. Each test runs to the title, starts a level the way the level grid does, and ends
 * the banner's show at once so that input is taken. Frames run in real time, so every wait is
 * bounded by seconds.
 */
package com.game.CeramicDestroyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.audio.MusicPlayer;
import com.dalretec.gbd.audio.SoundManager;
import com.game.CeramicDestroyer.effects.GameScene;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.ItemQueue;
import com.game.CeramicDestroyer.screens.MainMenu;
import com.game.CeramicDestroyer.screens.ParticleBurst;
import com.game.CeramicDestroyer.screens.ResultScreen2;

import java.io.InputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A running level's controls, through touches, keys and frames. */
@RunWith(RobolectricTestRunner.class)
public class LevelControlsTest {
    /**
     * Set by startLevel, which every test calls first.
     */
    private GameRun run;
    private GameScene scene;

    /** Starts a level as the level grid does (stage, world, setScreen(2), banner reset). */
    private void startLevel(int stage) {
        run = new GameRun();
        run.toTitle();
        GameState.stage = stage;
        // Twenty stages make a world: stage 5 is in world 0 and stage 25 in world 1.
        GameState.world = stage / 20;
        GameHost.screenManager.setScreen(2);
        // reset, then skipBanner, so the level starts with the show already over.
        GameHost.moreGames.reset();
        skipBanner();
        scene = (GameScene) GameRun.get(ScreenManager.class, GameHost.screenManager, "gameScene");
    }

    /** Input waits for the banner's 2.4 s show; end it instead of waiting (as toTitle skips its hold). */
    private static void skipBanner() {
        GameRun.set(GameHost.moreGames, "animPhase", 3);
    }

    private Object scene(String name) {
        return GameRun.get(GameScene.class, scene, name);
    }

    private ItemQueue queue() {
        return (ItemQueue) scene("itemQueue");
    }

    private MainMenu menu() {
        return (MainMenu) scene("menu");
    }

    private void until(String what, BooleanSupplier done, float seconds) {
        assertTrue(what, run.until(done, seconds));
    }

    private void back() {
        run.back();
        run.frame();
    }

    /** Opens the pause menu with its button and waits until it has slid in. */
    private void openMenu() {
        // (454, 22) is the pause button in game coordinates.
        run.tap(454, 22);
        assertTrue(menu().isOpen());
        until("menu in place", () -> (Integer) GameRun.get(MainMenu.class, menu(), "state") == 1, 3);
    }

    /** Taps a menu button and waits for its burst to end (the action runs then). */
    private void menuTap(int x, int y) {
        run.tap(x, y);
        // The tap must start a burst; if none starts, the button was missed.
        assertFalse("burst started", ParticleBurst.isIdle());
        until("burst over", ParticleBurst::isIdle, 5);
    }

    private byte[] saved() throws Exception {
        try (InputStream in = run.app.openFileInput("ShatterCeramicsData.ini")) {
            byte[] b = new byte[1023];
            // read must return all 1023 bytes at once, so a shorter file fails here.
            assertEquals(1023, in.read(b));
            return b;
        }
    }

    private static boolean musicPlaying() {
        Object music = GameRun.get(SoundManager.class, Engine.audio, "music");
        return ((MediaPlayer[]) GameRun.get(MusicPlayer.class, music, "players"))[0].isPlaying();
    }

    @Test
    public void tapOnQueueSwapsLoadedItemWithNext() {
        startLevel(5); // queue 2, 0, 2
        // Phase 1 means the sling holds an item ready to shoot.
        until("sling loaded", () -> (Integer) scene("phase") == 1, 3);
        assertEquals(2, scene("item"));
        assertEquals(0, queue().getHead());

        run.tap(455, 700); // the queue panel (sprite 228 at 480, scrollBase)
        until("swapped and loaded", () -> (Integer) scene("phase") == 1, 3);
        assertEquals(0, scene("item"));
        // The loaded 2 and the head 0 trade places: 0 goes to the sling, and 2 joins the remaining
        // 2 in the queue.
        assertArrayEquals(new int[] {2, 2, -1}, Arrays.copyOf(queue().slots, 3));
        assertEquals(1, GameState.hasSwapped); // the queue hint stops
    }

    @Test
    public void dragOutsideAimingScrollsTheView() {
        startLevel(6); // 100 pixels of extra scroll
        until("intro scroll done", () -> !(Boolean) scene("introScrolling"), 6);
        // Once the intro scroll ends, scrollY sits at the stage's 100.
        assertEquals(100f, (Float) scene("scrollY"), 0f);

        run.touch(MotionEvent.ACTION_DOWN, 100, 300);
        run.frame();
        run.touch(MotionEvent.ACTION_MOVE, 100, 360);
        run.frame();
        // Dragging 60 pixels down, from y 300 to 360, lowers scrollY from 100 to 40; the camera's
        // y shifted right by 16 is its negative in whole pixels.
        assertEquals(40f, (Float) scene("scrollY"), 0.5f);
        assertEquals(-40, Engine.camera.getY() >> 16);
        run.touch(MotionEvent.ACTION_MOVE, 100, 600); // clamped at the top
        // 100 - 300 would be -200, so the drag stops at 0; no frame runs between these moves, so
        // scrollY follows the touch events themselves.
        assertEquals(0f, (Float) scene("scrollY"), 0f);
        run.touch(MotionEvent.ACTION_MOVE, 100, 300); // clamped at the stage's scroll
        assertEquals(100f, (Float) scene("scrollY"), 0f);
        run.touch(MotionEvent.ACTION_MOVE, 100, 330);
        run.touch(MotionEvent.ACTION_UP, 100, 330);
        // Lifting at 330 leaves scrollY at 100 - 30 = 70.
        assertEquals(70f, (Float) scene("scrollY"), 0.5f);
        // let go with the sling loaded, the view eases back down
        until("view back at the sling", () -> (Float) scene("scrollY") == 100f, 2);
    }

    @Test
    public void firstFourLevelsShowTheirTutorialOnceOverTheRunningLevel() {
        startLevel(0);
        run.frame();
        // Sub-state 1 is the page shown over the running level.
        assertEquals(1, ScreenManager.getSubState());
        assertEquals(2, ResultScreen2.getMode());
        // the level runs under the page
        until("sling loaded under the page", () -> (Integer) scene("phase") == 1, 3);
        until("page in place", () -> (Float) GameRun.get(ResultScreen2.class, null, "slideOffset") == 0f, 6);
        // The page's close button, which marks level 1's page as seen.
        run.tap(405, 762);
        assertEquals(1, GameState.tutorialSeen[0]);
        until("page closed", () -> ScreenManager.getSubState() == 0, 5);
        run.run(0.2f);
        assertEquals(0, ScreenManager.getSubState());
        GameHost.screenManager.setScreen(2); // playing level 1 again: no page
        run.run(0.2f);
        assertEquals(0, ScreenManager.getSubState());

        for (int stage = 1; stage <= 4; stage++) {
            GameState.stage = stage;
            GameHost.screenManager.setScreen(2);
            run.frame();
            if (stage < 4) {
                assertEquals("page of level " + (stage + 1), 1, ScreenManager.getSubState());
                // iconIndex follows the stage, 1 to 3.
                assertEquals(stage, GameRun.get(ResultScreen2.class, null, "iconIndex"));
                // The sub-state is closed directly, without the button, so the loop can go on to
                // the next stage.
                GameHost.screenManager.setSubState(0);
            } else {
                assertEquals("level 5 has no page", 0, ScreenManager.getSubState());
            }
        }
    }

    @Test
    public void pauseMenuResumesRestartsAndGoesToLevelGrid() {
        startLevel(25); // world 1, queue 3, 0, 3, 0, 1, 0
        until("sling loaded", () -> (Integer) scene("phase") == 1, 3);
        openMenu();
        back(); // Back in the menu is its resume button
        until("menu gone", () -> !menu().isOpen(), 5);
        assertEquals(2, GameRun.screen());

        back(); // Back in the level opens the menu
        assertTrue(menu().isOpen());
        until("menu in place", () -> (Integer) GameRun.get(MainMenu.class, menu(), "state") == 1, 3);
        menuTap(236, 391); // restart
        assertFalse(menu().isOpen());
        assertEquals(0, scene("phase"));
        // The queue is refilled with all six kinds of stage 25 before the -1.
        assertArrayEquals(new int[] {3, 0, 3, 0, 1, 0, -1}, Arrays.copyOf(queue().slots, 7));
        until("sling loaded again", () -> (Integer) scene("phase") == 1, 3);

        // Skipped again after the restart, so the pause tap is taken without waiting for the
        // banner's show.
        skipBanner();
        openMenu();
        GameState.world = 0;
        menuTap(236, 514); // levels
        assertEquals(4, GameRun.screen());
        // world was set to 0 just before, so the levels button sets it again from the stage: 25 /
        // 20 = 1.
        assertEquals(1, GameState.world);
    }

    @Test
    public void pauseMenuOpensHelpAndTogglesSoundAndMusic() throws Exception {
        startLevel(5);
        until("sling loaded", () -> (Integer) scene("phase") == 1, 3);
        openMenu();

        menuTap(240, 648); // sound off
        assertEquals(0, GameState.soundOn);
        assertFalse((Boolean) GameRun.get(SoundManager.class, Engine.audio, "sfxOn"));
        // The save file is rewritten at once, and byte 2 holds sound.
        assertEquals(0, saved()[2]);

        assertTrue(musicPlaying());
        menuTap(358, 648); // music off
        assertEquals(0, GameState.musicOn);
        assertFalse(musicPlaying());
        // Byte 1 holds music.
        assertEquals(0, saved()[1]);
        menuTap(358, 648); // and on again
        assertEquals(1, GameState.musicOn);
        assertTrue(musicPlaying());
        assertEquals(1, saved()[1]);

        menuTap(123, 648); // help
        assertEquals(1, ScreenManager.getSubState());
        // Mode 1 is the help page, against mode 2 for tutorials.
        assertEquals(1, ResultScreen2.getMode());
        back(); // closes the help, back to the open menu
        assertEquals(0, ScreenManager.getSubState());
        // Back closes only the help; the pause menu stays open and the level stays on screen 2.
        assertTrue(menu().isOpen());
        assertEquals(2, GameRun.screen());
    }
}
