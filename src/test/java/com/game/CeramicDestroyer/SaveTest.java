/*
 * These tests check the byte layout that ScreenManager.saveData writes to ShatterCeramicsData.ini
 * and how load() converts older formats. Tests either write raw bytes and then construct a GameRun
 * or call load(), or change GameState and call save(). They then check GameState and reread the
 * file with ResultsTest.saved. The asserts fix the layout: 1023 bytes, version at 0, music, sound,
 * oldProgress, rated and hasSwapped at 1 to 5, tutorial flags from 6, stars from 10, four-byte
 * little-endian best scores from 210, bannerMode at 1010, flowReported at 1011, and unlocked
 * counts per world from 1012.
 */
package com.game.CeramicDestroyer;

import static com.game.CeramicDestroyer.ResultsTest.saved;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.screens.ParticleBurst;
import com.game.CeramicDestroyer.screens.RateDialog;
import com.game.CeramicDestroyer.screens.ResultScreen;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Progress in ShatterCeramicsData.ini: what is saved, where, and what older files become. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Sound, a clear and a rating are each saved as they happen, and a new GameRun must load them
     * back.
     */
    @Test
    public void clearToggleAndRatingAreBackAfterAStartAgain() throws IOException {
        GameRun run = new GameRun();
        run.toTitleButtons();
        // the sound toggle on the title
        run.tap(376, 768);
        run.until(ParticleBurst::isIdle, 3.2f);
        // Byte 2 holds soundOn, now 0 after the toggle.
        assertEquals(0, saved()[2]);
        // a cleared level
        GameState.world = 0;
        GameState.stage = 0;
        ResultScreen.setResults(900, 0, 100);
        GameHost.screenManager.setScreen(5);
        // Setting screen 5 has already saved stage 0's 3 stars to byte 10.
        assertEquals(3, saved()[10]);
        // a rating
        GameState.unlockedLevels[1] = 5;
        GameState.levelEnds = 10;
        assertTrue(RateDialog.tryShow(6));
        Object dialog = GameRun.get(ScreenManager.class, GameHost.screenManager, "rateDialog");
        run.until(() -> (Integer) GameRun.get(RateDialog.class, dialog, "phase") == 1, 3.2f);
        run.tap(150, 489);
        assertTrue(run.runUntilScreen(6, 5));
        assertEquals(1, saved()[4]);

        // Constructing a new GameRun reloads GameState from the file.
        new GameRun();
        assertEquals(0, GameState.soundOn);
        assertEquals(1, GameState.musicOn);
        assertEquals(900, GameState.bestScores[0]);
        assertEquals(3, GameState.stars[0]);
        assertEquals(3, GameState.unlockedLevels[0]);
        assertEquals(1, GameState.rated);
    }

    @Test
    public void saveLayoutAndLoadRoundTrip() throws IOException {
        new GameRun();
        GameState.musicOn = 0;
        GameState.soundOn = 1;
        GameState.oldProgress = 200;
        GameState.rated = 1;
        GameState.hasSwapped = 1;
        GameState.tutorialSeen[1] = 1;
        GameState.stars[0] = 3;
        GameState.stars[199] = 2;
        GameState.bestScores[0] = 0x00808080;
        GameState.bestScores[199] = 123456789;
        GameState.bannerMode = 3;
        GameState.flowReported = 1;
        GameState.unlockedLevels[9] = 17;
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 34; // a current platform
        ScreenManager.saveData.save();
        byte[] b = saved();
        assertEquals(1023, b.length);
        // The bytes read 2 (version), 0 (music), 1 (sound), 200 (oldProgress), 1 (rated), 1
        // (hasSwapped), tutorial flags with index 1 set at byte 7, then stars[0] = 3 at byte 10.
        assertArrayEquals(new byte[] {2, 0, 1, (byte) 200, 1, 1, 0, 1, 0, 0, 3}, Arrays.copyOf(b, 11));
        assertEquals(2, b[10 + 199]);
        assertArrayEquals(new byte[] {(byte) 0x80, (byte) 0x80, (byte) 0x80, 0}, Arrays.copyOfRange(b, 210, 214));
        // 123456789 is 0x075BCD15, stored low byte first.
        assertArrayEquals(new byte[] {0x15, (byte) 0xcd, 0x5b, 0x07}, Arrays.copyOfRange(b, 210 + 4 * 199, 214 + 4 * 199));
        // bannerMode 3, flowReported 1, then unlockedLevels[0] still at its 2.
        assertArrayEquals(new byte[] {3, 1, 2}, Arrays.copyOfRange(b, 1010, 1013));
        assertEquals(17, b[1021]);

        // These fields are zeroed so that load() must restore them from the file.
        GameState.oldProgress = GameState.bestScores[0] = GameState.bestScores[199] = GameState.unlockedLevels[9] = 0;
        ScreenManager.saveData.load();
        assertEquals(200, GameState.oldProgress);
        assertEquals(0x00808080, GameState.bestScores[0]);
        assertEquals(123456789, GameState.bestScores[199]);
        assertEquals(17, GameState.unlockedLevels[9]);
        assertEquals(3, GameState.bannerMode);
        assertEquals(0, GameState.musicOn);
    }

    @Test
    public void firstFormatFileIsMigratedAtStart() throws IOException {
        byte[] old = new byte[1023];
        old[1] = 0; // music off
        old[2] = 1;
        old[3] = 45; // oldProgress: 2 full worlds, 5 more in the third
        old[1010] = 9; // no records nor stars in this format
        old[1012] = 9;
        write(old);
        new GameRun();
        assertEquals(2, GameState.saveVersion);
        assertEquals(0, GameState.musicOn);
        assertEquals(1, GameState.bannerMode);
        assertArrayEquals(new int[] {20, 20, 7, 2, 2, 2, 2, 2, 2, 2}, GameState.unlockedLevels);
        byte[] b = saved();
        assertEquals(2, b[0]);
        // The rewritten file sets bannerMode 1, flowReported 0, and unlocked counts derived from
        // oldProgress, ignoring the 9 written at 1012.
        assertArrayEquals(new byte[] {1, 0, 20, 20, 7, 2}, Arrays.copyOfRange(b, 1010, 1016));

        old[3] = (byte) 200; // oldProgress: all ten worlds
        write(old);
        ScreenManager.saveData.load();
        assertArrayEquals(new int[] {20, 20, 20, 20, 20, 20, 20, 20, 20, 21}, GameState.unlockedLevels);
    }

    @Test
    public void secondFormatKeepsRecordsAndCurrentFormatGetsSelected() throws IOException {
        new GameRun();
        byte[] v1 = new byte[1023];
        v1[0] = 1;
        v1[3] = 20;
        v1[1011] = 1; // records are read, stars are not
        v1[1012] = 9;
        write(v1);
        ScreenManager.saveData.load();
        assertEquals(2, GameState.bannerMode);
        assertEquals(1, GameState.flowReported);
        assertArrayEquals(new int[] {20, 2, 2}, Arrays.copyOf(GameState.unlockedLevels, 3));
        assertEquals(2, saved()[0]);

        v1[1010] = 4;
        write(v1);
        ScreenManager.saveData.load();
        assertEquals(4, GameState.bannerMode);

        byte[] v2 = new byte[1023];
        v2[0] = 2;
        v2[1012] = 9;
        write(v2);
        ScreenManager.saveData.load();
        // A version 2 file with bannerMode 0 also becomes 2 and is written back, while unlocked
        // counts come straight from byte 1012.
        assertEquals(2, GameState.bannerMode);
        assertEquals(9, GameState.unlockedLevels[0]);
        assertEquals(2, saved()[1010]);
    }

    private static void write(byte[] data) throws IOException {
        // Mode 0 is MODE_PRIVATE, which replaces any existing file.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("ShatterCeramicsData.ini", 0)) {
            out.write(data);
        }
    }
}
