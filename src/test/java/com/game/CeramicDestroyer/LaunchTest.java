/*
 * Launches the main activity under Robolectric and checks what start-up leaves behind: first the
 * Engine statics and the banner in the activity's layout, then, over a real-time run of the
 * loading screen, uploaded textures, loaded sounds, playing music and the save file. The second
 * test waits out the loading hold instead of skipping it as GameRun.toTitle does.
 */
package com.game.CeramicDestroyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.audio.MusicPlayer;
import com.dalretec.gbd.audio.SoundEngine;
import com.dalretec.gbd.audio.SoundManager;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;
import com.dalretec.gbd.graphics.g2d.Texture;
import com.game.moregames.AdBanner;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void hostCreatesMainWithEngineAndBanner() {
        // setup takes the activity through create, start and resume.
        main app = Robolectric.buildActivity(main.class).setup().get();
        assertSame(app, Engine.app);
        assertNotNull(Engine.graphics);
        assertNotNull(Engine.audio);
        assertNotNull(Engine.files);
        assertNotNull(Engine.input);
        assertNotNull(Engine.display);
        assertNotNull(Engine.camera);
        assertNotNull(app.getHandler());
        assertSame(app.getLayout(), AdBanner.adView.getParent());
    }

    @Test
    public void launchLoadsAndShowsTitleAfterThreeSeconds() throws Exception {
        GameRun run = new GameRun();
        long start = System.currentTimeMillis();
        run.frame();
        run.frame();
        // The loading screen's own sprites are drawn (so uploaded) from its first frame.
        Texture logo = SpriteSheet.get(0).image;
        // A texture id other than 0 means the image has been handed to GL.
        assertNotEquals(0, GameRun.get(Texture.class, logo, "id"));
        assertEquals(0, GameRun.screen());

        assertTrue(run.runUntilScreen(1, 6));
        // The loading screen holds for at least 3 s of wall-clock time.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        // Sprite 314 is loaded by the time the title shows.
        assertNotNull(SpriteSheet.get(314).image);

        SoundEngine sounds = (SoundEngine) GameRun.get(SoundManager.class, Engine.audio, "sounds");
        Object[] entries = (Object[]) GameRun.get(SoundEngine.class, sounds, "sounds");
        for (int slot : new int[] {0, 11, 13, 17}) {
            // Each of these sound slots has an id other than -1, so its sound was loaded.
            assertNotEquals(-1, GameRun.get(entries[slot].getClass(), entries[slot], "soundId"));
        }
        MusicPlayer music = (MusicPlayer) GameRun.get(SoundManager.class, Engine.audio, "music");
        // Music player 0 is already playing when the title shows.
        assertTrue(((MediaPlayer[]) GameRun.get(MusicPlayer.class, music, "players"))[0].isPlaying());

        byte[] save = Files.readAllBytes(new File(run.app.getFilesDir(), "ShatterCeramicsData.ini").toPath());
        // Start-up has written the save file at 1023 bytes.
        assertEquals(1023, save.length);
        // format 2, music and sound on, 2 stars a world, record flag 2
        assertArrayEquals(new byte[] {2, 1, 1}, new byte[] {save[0], save[1], save[2]});
        assertEquals(2, save[1010]);
        assertEquals(2, save[1012]);
    }
}
