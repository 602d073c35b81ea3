package com.game.CeramicDestroyer;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Blending;
import com.dalretec.gbd.graphics.Pixmap;
import com.game.CeramicDestroyer.effects.BonusBanner;
import com.game.CeramicDestroyer.effects.GameScene;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.ItemQueue;
import com.game.CeramicDestroyer.effects.LevelProgress;
import com.game.CeramicDestroyer.levels.ImageLevelTables;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level (screen 2): loading it, the four shot kinds, breaking the wall, its end. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private GameRun run;

    private static Object get(Object owner, String name) {
        return GameRun.get(owner.getClass(), owner, name);
    }

    private static Object scene() {
        return GameRun.get(ScreenManager.class, GameHost.screenManager, "gameScene");
    }

    private static Object scene(String name) {
        return GameRun.get(GameScene.class, scene(), name);
    }

    private static float num(String name) {
        return ((Number) scene(name)).floatValue();
    }

    private static int phase() {
        return (Integer) scene("phase");
    }

    private static LevelProgress progress() {
        return (LevelProgress) scene("wallProgress");
    }

    private static int[] ceramics() {
        return (int[]) get(scene("ceramicField"), "ceramicTypes");
    }

    /** The shot is loaded and back on the sling, and the view no longer scrolls in. */
    private static boolean loaded() {
        // At rest, the shot sits 40 px below slingY.
        return phase() == 1 && num("shotY") == num("slingY") + 40 && !(Boolean) scene("introScrolling");
    }

    /**
     * Opens the level as the level grid does. The save's banner flag is 1 (as after an old save),
     * so input does not wait for the banner.
     */
    private void play(int stage) {
        if (run == null) {
            run = new GameRun();
            run.toTitle();
        }
        // Set before setScreen so the level loads with it.
        GameState.bannerMode = 1;
        GameState.stage = stage;
        GameHost.screenManager.setScreen(2);
        GameHost.moreGames.reset();
        // Fails if the level has not loaded within 5 s.
        assertTrue(run.until(PlayTest::loaded, 5));
    }

    /** Presses on the loaded shot, drags it by (dx, dy) on screen and releases it there. */
    private void pull(float dx, float dy) {
        float x = num("shotX");
        // Shot coordinates are in scrolled level space; subtracting scrollY gives the screen point
        // to touch.
        float y = num("shotY") - num("scrollY");
        run.touch(ACTION_DOWN, x, y);
        // A frame after each event lets the game handle down, move and up separately.
        run.frame();
        run.touch(ACTION_MOVE, x + dx, y + dy);
        run.frame();
        run.touch(ACTION_UP, x + dx, y + dy);
        run.frame();
    }

    @Test
    public void levelFromTheGridLoadsWallQueueCeramicsTimelineAndScrollsIn() {
        run = new GameRun();
        run.toTitleButtons();
        // 19 open levels include level 18 (stage 17), which is tapped below.
        GameState.unlockedLevels[0] = 19; // a save with all of world 1 open
        run.tap(240, 537); // Play
        assertTrue(run.runUntilScreen(3, 3));
        run.tap(240, 378); // world 1
        assertTrue(run.runUntilScreen(4, 3));
        Object grid = GameRun.get(ScreenManager.class, GameHost.screenManager, "levelSelectScreen");
        assertTrue(run.until(() -> ((float[]) get(grid, "slideProgress"))[3] == 1f, 5));
        run.tap(182, 636); // level 18
        assertTrue(run.runUntilScreen(2, 3));
        assertEquals(17, GameState.stage);

        // Only the first items.length slots are compared; later slots may hold anything.
        int[] items = ImageLevelTables.queueTables[17];
        int[] queue = ((ItemQueue) scene("itemQueue")).slots;
        for (int j = 0; j < items.length; j++) {
            assertEquals(items[j], queue[j]);
        }
        int[][] rows = ImageLevelTables.ceramicTables[17];
        float[] xs = (float[]) get(scene("ceramicField"), "ceramicX");
        float[] ys = (float[]) get(scene("ceramicField"), "ceramicY");
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], ceramics()[i]);
            // Type -1 marks an empty slot whose coordinates are not checked.
            if (rows[i][0] != -1) {
                assertEquals(rows[i][1], xs[i], 0f);
                assertEquals(rows[i][2], ys[i], 0f);
            }
        }
        // The wall is the picture without its dark pixels; the gauge counts the rest.
        Pixmap picture = new Pixmap(Engine.files.getFile(ImageLevelTables.imagePaths[17]));
        Pixmap wall = (Pixmap) scene("wallImage");
        int solid = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int p = picture.getPixel(x, y);
                // Pixels are RGBA8888, so >>> 24 is red. Red, green and blue all below 30 count as
                // dark, whatever the alpha. Kept pixels are forced opaque by p | 0xff.
                boolean dark = (p >>> 24) < 30 && (p >> 16 & 0xff) < 30 && (p >> 8 & 0xff) < 30;
                assertEquals(dark ? 0 : p | 0xff, wall.getPixel(x, y));
                solid += dark ? 0 : 1;
            }
        }
        assertEquals(solid, progress().getRemaining());
        assertEquals(0, progress().getPercent());

        assertEquals(0f, num("scrollY"), 0f);
        assertTrue(run.until(() -> !(Boolean) scene("introScrolling"), 4));
        assertEquals(ImageLevelTables.itemPoints[17], num("scrollY"), 0f);
        // Same instance, not a copy, so carving the wall changes what is drawn.
        assertSame(wall, ((Pixmap[]) get(Engine.graphics, "images"))[1]);
        // the timeline's first item shows once the first shot is loaded
        assertTrue(((boolean[]) get(scene("sequence"), "m_active"))[0]);

        // Input waits for the banner animation.
        assertFalse(GameHost.moreGames.isDone());
        float x = num("shotX");
        float y = num("shotY") - num("scrollY");
        // A tap before the banner is done leaves the shot loaded in phase 1.
        run.tap(x, y);
        assertEquals(1, phase());
        assertTrue(run.until(GameHost.moreGames::isDone, 4));
        run.touch(ACTION_DOWN, x, y);
        run.frame();
        assertEquals(2, phase());
    }

    @Test
    public void plainShotAimsSticksAndBreaksWallCeramicsAndTimelineItem() {
        play(119);
        float x = num("shotX");
        float y = num("shotY");
        // A release above the pivot cancels.
        run.touch(ACTION_DOWN, x, y);
        run.frame();
        assertEquals(2, phase());
        // Released 100 px above slingY, i.e. above the pivot.
        run.touch(ACTION_UP, x, num("slingY") - 60 - 40);
        run.frame();
        assertEquals(1, phase());
        assertEquals(0, (int) (Integer) scene("item"));

        // Dragged below the pivot and released, it flies away from the pull.
        pull(0, 100);
        assertEquals(3, phase());
        // Pulled down, so it flies up, with negative velocityY.
        assertTrue(num("velocityY") < 0);
        int total = progress().getRemaining();
        assertTrue(run.until(() -> phase() == 4, 3));
        assertTrue((Boolean) scene("hitWall"));
        assertTrue(progress().getBroken() > 0); // the splash
        assertEquals(0, progress().getPercent());

        // The crystal carves; the ceramics near it go off, the far ones through their links, and
        // the timeline item hit sends its piece (kind 3) to the head of the queue.
        assertTrue(run.until(() -> phase() == 1, 6));
        for (int type : ceramics()) {
            assertEquals(-1, type);
        }
        assertTrue(progress().getPercent() > 0);
        // Integer division floors, e.g. 199 broken of 400 gives 49.
        assertEquals(progress().getBroken() * 100 / total, progress().getPercent());
        assertEquals(3, (int) (Integer) scene("item"));
    }

    @Test
    public void clusterShotSplitsIntoThreeBombsOnATap() {
        play(98);
        pull(0, 100);
        run.run(0.1f);
        run.tap(300, 300);
        assertEquals(6, phase());
        Object field = scene("ceramicField");
        boolean[] flying = (boolean[]) get(field, "launched");
        assertTrue(flying[0] && flying[1] && flying[2]);
        run.run(0.1f);
        float[] bx = (float[]) get(field, "ballX");
        // Bomb 2 lands left of the aim, bomb 0 on it and bomb 1 right of it.
        assertTrue(bx[2] < bx[0] && bx[0] < bx[1]); // spread either side of the aim
        // the bombs stick on the wall as ceramics, then the next shot loads
        assertTrue(run.until(() -> phase() == 1, 6));
        int stuck = 0;
        for (int type : ceramics()) {
            stuck += type == 2 ? 1 : 0;
        }
        assertEquals(3, stuck);
    }

    @Test
    public void bombsStickingWithAllTwentyCeramicSlotsTakenAreDropped() {
        play(98);
        float[] xs = (float[]) get(scene("ceramicField"), "ceramicX");
        for (int i = 0; i < 20; i++) {
            ceramics()[i] = 0;
            // Slots are filled with type 0 far away, so no hit frees them. Afterwards none has
            // become a type 2 bomb.
            xs[i] = -1000; // out of reach of every hit
        }
        pull(0, 100);
        run.run(0.1f);
        run.tap(300, 300);
        assertEquals(6, phase());
        assertTrue(run.until(() -> phase() == 1, 6));
        for (int type : ceramics()) {
            assertEquals(0, type);
        }
    }

    @Test
    public void pixelsBrokenWhileARankBannerShowsCountForTheNextOne() {
        play(4);
        BonusBanner banner = (BonusBanner) scene("bonusBanner");
        for (int i = 0; i < 20000; i++) {
            banner.addScore();
        }
        run.frame();
        // The first 20000 points show the banner at frame 2.
        assertEquals(2, get(banner, "m_frame"));
        // These arrive while that banner shows, yet still count toward the next one.
        for (int i = 0; i < 30000; i++) {
            banner.addScore();
        }
        assertTrue(run.until(() -> (Integer) get(banner, "m_frame") == 1, 4));
    }

    @Test
    public void dropShotLeavesACeramicOnEachOfThreeTaps() {
        play(104);
        pull(0, 60);
        float[] xs = (float[]) get(scene("ceramicField"), "ceramicX");
        float[] ys = (float[]) get(scene("ceramicField"), "ceramicY");
        // Four taps: only the first three leave a ceramic, so slot 3 stays -1 and the shot keeps
        // flying.
        for (int i = 0; i < 4; i++) {
            run.run(0.1f);
            float x = num("shotX");
            float y = num("shotY");
            run.tap(100, 200);
            if (i < 3) {
                assertEquals(1, ceramics()[i]);
                assertEquals(x, xs[i], 0f);
                assertEquals(y, ys[i], 0f);
            }
        }
        assertEquals(-1, ceramics()[3]);
        assertEquals(3, phase());
    }

    @Test
    public void spinShotSpinsAndOnlyAQuickSwipePushesIt() {
        play(13);
        pull(0, 60);
        run.run(0.3f);
        assertEquals(3, phase());
        int frame = (Integer) scene("spinFrame");
        run.run(0.2f);
        assertTrue(frame != (Integer) scene("spinFrame"));
        float vx = num("velocityX");
        // a slow swipe to the right does nothing
        run.touch(ACTION_DOWN, 200, 300);
        // Holding 0.4 s makes the swipe slow. The 1f tolerance allows for ordinary drift.
        run.run(0.4f);
        run.touch(ACTION_UP, 400, 300);
        run.frame();
        assertEquals(vx, num("velocityX"), 1f);
        // a quick one pushes the shot to the right
        run.touch(ACTION_DOWN, 200, 300);
        run.frame();
        run.touch(ACTION_UP, 400, 300);
        // Checked without a frame: the push applies on the ACTION_UP itself.
        assertTrue(num("velocityX") > vx + 20);
    }

    /**
     * Leaves of the wall only a strip where a straight shot lands (it breaks it all) and counts
     * the rest broken so that the shot ends the level at the given percent.
     */
    private void leaveStripEndingAt(int percent) {
        Pixmap wall = (Pixmap) scene("wallImage");
        // Wall column under screen x 240, where a straight shot lands.
        int column = 240 - GameState.wallX;
        int bottom = wall.getHeight() - 1;
        // Climbs from the bottom row to the lowest pixel whose alpha byte is nonzero.
        while ((wall.getPixel(column, bottom) & 0xff) == 0) {
            bottom--;
        }
        // No blending, so drawing colour 0 replaces pixels instead of painting transparent over
        // them.
        Pixmap.setBlending(Blending.None);
        wall.setColor(0, 0, 0, 0);
        int kept = 0;
        for (int x = 0; x < wall.getWidth(); x++) {
            for (int y = 0; y < wall.getHeight(); y++) {
                if ((wall.getPixel(x, y) & 0xff) == 0) {
                    continue;
                }
                // Keeps a 7 px wide strip, column ± 3, below row bottom - 20.
                if (Math.abs(x - column) <= 3 && y > bottom - 20) {
                    kept++;
                } else {
                    wall.drawPixel(x, y);
                }
            }
        }
        int total = progress().getRemaining();
        // (total * 90 + 99) / 100 is 90 % rounded up; each point below 90 takes one pixel less.
        // For total 1000: 900 gives 90 %, 899 gives 89 %.
        int broken = percent == 100 ? total : (total * 90 + 99) / 100 - (90 - percent);
        // The kept strip is left out because the shot breaks it.
        GameRun.set(progress(), "_brokenCount", broken - kept);
        pull(0, 100);
        assertTrue(run.until(() -> (Integer) scene("resultState") != 0, 6));
        assertEquals(percent, progress().getPercent());
        // The result is set, but the screen changes only after a delay.
        assertEquals(2, GameRun.screen()); // the screen changes after a delay
    }

    @Test
    public void levelEndsClearedAtFullOrNinetyPercentAndFailedBelow() {
        // 100 % ends it with shots still queued.
        play(4);
        leaveStripEndingAt(100);
        int queued = 0;
        for (int slot : ((ItemQueue) scene("itemQueue")).slots) {
            queued += slot == -1 ? 0 : 1;
        }
        assertTrue(queued > 0);
        // Skips most of the end delay so the wait below stays short.
        GameRun.set(scene(), "endTimer", 2.4f); // most of the delay skipped
        assertTrue(run.runUntilScreen(5, 2));

        // The queue runs out (one shot) at 90 %: cleared; at 89 %: failed, after the full delay.
        play(11);
        leaveStripEndingAt(90);
        assertEquals(7, phase());
        GameRun.set(scene(), "endTimer", 2.4f);
        assertTrue(run.runUntilScreen(5, 2));
        play(11);
        leaveStripEndingAt(89);
        assertEquals(7, phase());
        // 2 s is not enough: a failed level waits the full delay before screen 6.
        run.run(2f);
        assertEquals(2, GameRun.screen());
        assertTrue(run.runUntilScreen(6, 2));
    }

    /**
     * Carving rules of the splash (kind 0 at rest) and the crystal: opaque black erases a wall
     * pixel and counts it broken, 0x7D0022 is skipped, any other colour tints; clear pixels stay.
     */
    @Test
    public void splashAndCrystalCarveByTheMaskColours() {
        play(4);
        Pixmap wall = (Pixmap) scene("wallImage");
        int[] before = new int[wall.getWidth() * wall.getHeight()];
        pull(0, 100);
        boolean splash = false;
        boolean crystal = false;
        long end = System.currentTimeMillis() + 5000;
        while (!crystal && System.currentTimeMillis() < end) {
            // A snapshot before each frame lets a carve be checked against that frame alone.
            for (int i = 0; i < before.length; i++) {
                before[i] = wall.getPixel(i % wall.getWidth(), i / wall.getWidth());
            }
            int was = phase();
            // The mask and broken count are taken before the frame that carves.
            Pixmap mask = (Pixmap) scene("currentCristalImage");
            int broken = progress().getBroken();
            run.frame();
            // Phase 3 to 4 is the splash hitting the wall; 4 to 8 is the crystal carving.
            if (was == 3 && phase() == 4) {
                assertCarved(before, wall, (Pixmap) scene("splashImage"), broken);
                splash = true;
            }
            if (was == 4 && phase() == 8) {
                assertCarved(before, wall, mask, broken);
                crystal = true;
            }
            GameRun.pause(16);
        }
        assertTrue(splash && crystal);
    }

    private static void assertCarved(int[] before, Pixmap wall, Pixmap mask, int brokenBefore) {
        // The mask is centred on the shot, in wall coordinates; >> 1 halves its size.
        int left = (int) num("shotX") - GameState.wallX - (mask.getWidth() >> 1);
        int top = (int) num("shotY") - GameState.wallY - (mask.getHeight() >> 1);
        int erased = 0;
        int tinted = 0;
        int skipped = 0;
        for (int y = 0; y < wall.getHeight(); y++) {
            for (int x = 0; x < wall.getWidth(); x++) {
                int was = before[y * wall.getWidth() + x];
                int m = mask.getPixel(x - left, y - top);
                int expected = was;
                // A nonzero alpha byte marks a wall pixel that is not clear. Opaque black in
                // RGBA8888 is 0x000000FF.
                if ((was & 0xff) != 0 && m == 0x000000FF) {
                    expected = 0;
                    erased++;
                } else if ((was & 0xff) != 0 && m == 0x7D0022FF) {
                    skipped++;
                } else if ((was & 0xff) != 0 && m != 0) {
                    expected = m;
                    tinted++;
                }
                assertEquals(expected, wall.getPixel(x, y));
            }
        }
        assertTrue(erased > 0 && tinted > 0 && skipped > 0);
        // Only erased pixels add to the broken count; tinted and skipped ones do not.
        assertEquals(brokenBefore + erased, progress().getBroken());
    }
}
