/*
 * These tests drive the cleared (5), failed (6) and rate (7) screens through a GameRun host under
 * Robolectric. Each test sets static GameState fields directly and calls levelEnd to hand over
 * results. It then advances frames or taps, and checks the screen index GameRun.screen() reports,
 * the stored progress and the bytes saved to disk. Private fields of the screens and of the
 * graphics queue are read and written by name through GameRun.get and GameRun.set, so renaming
 * those fields breaks these tests. GameState is static and carries over between the steps of one
 * test unless a step resets it, as rateConditions does.
 */
package com.game.CeramicDestroyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Graphics;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.screens.RateDialog;
import com.game.CeramicDestroyer.screens.ResultScreen;
import com.game.CeramicDestroyer.screens.StageIntroScreen;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cleared (5), failed (6) and rate (7) screens, reached as GameScene's level end reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Stage 3 of world 0 is cleared with 1200 points, 3 unused items and 100 %; the test then
     * follows the screen until Next starts stage 4.
     */
    @Test
    public void clearedCountsUpDropsStarsKeepsBestUnlocksSavesAndNextPlaysOn() throws IOException {
        GameRun run = new GameRun();
        run.toTitle();
        GameState.world = 0;
        GameState.stage = 3;
        levelEnd(5, 1200, 3, 100);
        assertEquals(5, GameRun.screen());
        // score + 5000 per unused item, 3 stars at 100 %, next level of world 0 unlocked, saved
        assertEquals(16200, GameState.bestScores[3]);
        assertEquals(3, GameState.stars[3]);
        assertEquals(3, GameState.unlockedLevels[0]);
        byte[] file = saved();
        // Byte 10 + stage holds that stage's stars, so stage 3 is at byte 13.
        assertEquals(3, file[10 + 3]);
        // Byte 1012 holds the unlocked count of world 0; the other worlds follow it.
        assertEquals(3, file[1012]);

        Object screen = screen("clearedScreen");
        // The test waits, with a limit of 8, until the panel's slide ends; the assert below fails
        // the test if the limit ran out first.
        run.until(() -> (Float) GameRun.get(ResultScreen.class, screen, "slideOffset") == 0f, 8);
        assertEquals(0f, (Float) GameRun.get(ResultScreen.class, screen, "slideOffset"), 0f);
        // counted up to the full score, three stars landed (scale 1)
        List<float[]> drawn = drawn();
        int stars = 0;
        for (float[] s : drawn) {
            // Each drawn entry is {id, x, y, scale}, so this counts sprite 205 at scale 1, the
            // stars that have finished landing.
            stars += s[0] == 205 && s[3] == 1f ? 1 : 0;
        }
        assertEquals(3, stars);
        assertTrue(has(drawn, 194, 188)); // total 16200 centred: "1" leftmost, "6" next
        assertTrue(has(drawn, 199, 214));
        // (240, 590) is the Next button, the same point pressOnCleared uses for Next.
        run.tap(240, 590);
        assertTrue(run.runUntilScreen(2, 5));
        assertEquals(4, GameState.stage);
    }

    @Test
    public void starsBestScoreAndUnlockOnlyGoUp() {
        new GameRun().toTitle();
        GameState.world = 1;
        GameState.stage = 25;
        int[][] results = { // score, items left, percent -> stars, best, unlocked in world 1
            {500, 0, 94, 1, 500, 3},
            {300, 0, 95, 2, 500, 3},
            {300, 0, 99, 2, 500, 3},
            {100, 1, 100, 3, 5100, 3},
            {9000, 0, 90, 3, 9000, 3},
        };
        for (int[] r : results) {
            levelEnd(5, r[0], r[1], r[2]);
            assertEquals(r[3], GameState.stars[25]);
            assertEquals(r[4], GameState.bestScores[25]);
            assertEquals(r[5], GameState.unlockedLevels[1]);
            // Clearing a stage of world 1 must leave world 0's unlocked count at 2.
            assertEquals(2, GameState.unlockedLevels[0]);
        }
        // a lower result shows the old best, no record
        levelEnd(5, 10, 0, 90);
        Object screen = screen("clearedScreen");
        // The screen shows the stored best (9000), and its starCount is this clear's 1 star at 90
        // %, not the stored 3.
        assertEquals(9000, GameRun.get(ResultScreen.class, screen, "previousBest"));
        assertEquals(false, GameRun.get(ResultScreen.class, screen, "newRecord"));
        assertEquals(1, GameRun.get(ResultScreen.class, screen, "starCount"));
    }

    @Test
    public void clearedButtonsAndBackLeadAsCoded() {
        GameRun run = new GameRun();
        run.toTitle();
        // retry: same stage again
        assertEquals(2, pressOnCleared(run, 5, () -> run.tap(114, 679)));
        assertEquals(5, GameState.stage);
        // level grid, by button and by Back
        assertEquals(4, pressOnCleared(run, 5, () -> run.tap(366, 679)));
        assertEquals(4, pressOnCleared(run, 5, run::back));
        // next into a world whose star cost (30) is not reached: the world pages
        assertEquals(3, pressOnCleared(run, 19, () -> run.tap(240, 590)));
        assertEquals(20, GameState.stage);
        assertEquals(1, GameState.world);
        // next after the last stage: the world pages, past the last world
        assertEquals(3, pressOnCleared(run, 139, () -> run.tap(240, 590)));
        assertEquals(139, GameState.stage);
        assertEquals(7, GameState.world);
    }

    @Test
    public void failedShowsPercentAndRetryLevelsAndBackLeadAsCoded() {
        GameRun run = new GameRun();
        run.toTitle();
        GameState.stage = 41;
        levelEnd(6, 0, 0, 73);
        assertEquals(6, GameRun.screen());
        List<float[]> drawn = drawn();
        assertTrue(has(drawn, 212, 145)); // big "3" of 73 %
        assertTrue(has(drawn, 216, 99)); // big "7"
        assertTrue(has(drawn, 79, 329)); // level "42"
        assertTrue(has(drawn, 77, 361));
        settleFailed(run);
        // (114, 670) is Retry, which replays the same stage index.
        run.tap(114, 670);
        assertTrue(run.runUntilScreen(2, 5));
        assertEquals(41, GameState.stage);

        GameState.world = 0;
        levelEnd(6, 0, 0, 50);
        settleFailed(run);
        run.tap(366, 670);
        assertTrue(run.runUntilScreen(4, 5));
        // The test sets world 0 beforehand, yet expects 2, which is 41 / 20 for the current stage.
        assertEquals(2, GameState.world);

        levelEnd(6, 0, 0, 50);
        run.back(); // ignored while the buttons slide in
        run.frame();
        settleFailed(run);
        // The Back pressed during the slide must have left the failed screen in place.
        assertEquals(6, GameRun.screen());
        run.back();
        assertTrue(run.runUntilScreen(4, 5));
    }

    @Test
    public void rateYesSavesRatedOpensStoreThenShowsTheResult() throws IOException {
        GameRun run = new GameRun();
        run.toTitle();
        rateConditions();
        GameState.stage = 2;
        levelEnd(5, 700, 0, 100);
        assertEquals(7, GameRun.screen());
        openDialog(run);
        run.tap(150, 489);
        assertTrue(run.runUntilScreen(5, 5));
        // The rated flag is written to byte 4 of the save file.
        assertEquals(1, GameState.rated);
        assertEquals(1, saved()[4]);
        // setResults ran before the dialog took over, so the best score is already stored.
        assertEquals(700, GameState.bestScores[2]);
        Intent intent = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.game.CeramicDestroyer", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // with no app for the store link, yes still goes on to the result
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rateConditions();
        levelEnd(5, 700, 0, 100);
        openDialog(run);
        run.tap(150, 489);
        assertTrue(run.runUntilScreen(5, 5));
    }

    @Test
    public void rateShownOnceWhenItsConditionsHoldAndNoOrBackGoOn() {
        GameRun run = new GameRun();
        run.toTitle();
        GameState.stage = 2;
        // each condition missing: no dialog, the result screen instead
        for (int miss = 0; miss < 4; miss++) {
            rateConditions();
            if (miss == 0) GameState.rated = 1;
            if (miss == 1) GameState.unlockedLevels[1] = 4;
            if (miss == 2) GameState.levelEnds = 9;
            if (miss == 3) GameState.rateAsked = true;
            levelEnd(6, 0, 0, 40);
            assertEquals(6, GameRun.screen());
        }
        rateConditions();
        levelEnd(6, 0, 0, 40);
        assertEquals(7, GameRun.screen());
        openDialog(run);
        run.tap(344, 489);
        assertTrue(run.runUntilScreen(6, 5));
        // once per start: the conditions still hold, but it is not shown again
        GameState.levelEnds = 10;
        levelEnd(5, 100, 0, 95);
        assertEquals(5, GameRun.screen());
        // Back on the dialog also slides it out to the pending screen
        GameState.rateAsked = false;
        // tryShow returns true when it takes over, holding 6 as the screen to show afterwards.
        assertTrue(RateDialog.tryShow(6));
        openDialog(run);
        run.back();
        assertTrue(run.runUntilScreen(6, 5));
        // Back leaves the game unrated and starts no store activity.
        assertEquals(0, GameState.rated);
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    /** Ends a level as GameScene does: results set, then the rate dialog or the screen. */
    private static void levelEnd(int screen, int score, int itemsLeft, int percent) {
        if (screen == 5) {
            ResultScreen.setResults(score, itemsLeft, percent);
        } else {
            StageIntroScreen.setPercent(percent);
        }
        // The screen is set only when the dialog declines, because otherwise the dialog shows the
        // pending screen once it closes.
        if (!RateDialog.tryShow(screen)) {
            GameHost.screenManager.setScreen(screen);
        }
    }

    /**
     * These values let the rate dialog show: not yet rated, 5 unlocked in world 1, 10 level ends
     * and not yet asked.
     */
    private static void rateConditions() {
        GameState.rated = 0;
        GameState.unlockedLevels[1] = 5;
        GameState.levelEnds = 10;
        GameState.rateAsked = false;
    }

    /** Clears the stage at 90 %, skips the count-up and slide, presses, and returns the next screen. */
    private static int pressOnCleared(GameRun run, int stage, Runnable press) {
        GameState.stage = stage;
        GameState.world = stage / 20;
        levelEnd(5, 100, 0, 90);
        GameRun.set(screen("clearedScreen"), "slideOffset", 0f);
        press.run();
        // Waits with a limit of 5; if the screen never changes, this returns 5 and the caller's
        // assert fails.
        run.until(() -> GameRun.screen() != 5, 5);
        return GameRun.screen();
    }

    /**
     * Runs at most 60 frames until the failed screen's slide reaches 0; it asserts nothing itself.
     */
    private static void settleFailed(GameRun run) {
        Object screen = screen("failedScreen");
        for (int i = 0; i < 60 && (Float) GameRun.get(StageIntroScreen.class, screen, "slideOffset") != 0f; i++) {
            run.frame();
        }
    }

    private static void openDialog(GameRun run) {
        Object dialog = screen("rateDialog");
        // Taps wait until phase reaches 1, which these tests treat as the dialog being open.
        run.until(() -> (Integer) GameRun.get(RateDialog.class, dialog, "phase") == 1, 5);
    }


    private static Object screen(String field) {
        // ScreenManager keeps each screen instance in a field named for it, such as
        // "clearedScreen".
        return GameRun.get(ScreenManager.class, GameHost.screenManager, field);
    }

    static byte[] saved() throws IOException {
        try (DataInputStream in = new DataInputStream(Engine.app.openFileInput("ShatterCeramicsData.ini"))) {
            // For a local file, available() gives the bytes still unread, which here is the whole
            // file.
            byte[] b = new byte[in.available()];
            in.readFully(b);
            return b;
        }
    }

    /** One screen update, returning the sprites it queued (id, x, y, scale). */
    private static List<float[]> drawn() {
        GameRun.set(Engine.graphics, "count", 0);
        GameHost.screenManager.updateFrame();
        float[] q = (float[]) GameRun.get(Graphics.class, Engine.graphics, "queue");
        int n = (Integer) GameRun.get(Graphics.class, Engine.graphics, "count");
        List<float[]> out = new ArrayList<>();
        for (int i = 0; i < n * 8; i += 8) {
            out.add(new float[] {q[i + 1], q[i + 2], q[i + 3], q[i + 5]});
        }
        // The count is cleared again so the sprites read here are not left queued for a later
        // frame.
        GameRun.set(Engine.graphics, "count", 0);
        return out;
    }

    /**
     * x is compared exactly, so callers must give the precise drawn position.
     */
    private static boolean has(List<float[]> drawn, int id, float x) {
        for (float[] s : drawn) {
            if (s[0] == id && s[1] == x) {
                return true;
            }
        }
        return false;
    }
}
