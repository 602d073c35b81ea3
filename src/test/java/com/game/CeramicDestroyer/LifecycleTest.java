/*
 * Checks that the game controller's pause, resume and pause-stop-destroy steps reach both the
 * title music's MediaPlayer and the SoundPool behind button sounds. A SoundPool shadow records its
 * native pause, resume and release calls in a static list. The test reads the music's first
 * MediaPlayer through GameRun.get and checks its shadow state after each step.
 */
package com.game.CeramicDestroyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.audio.MusicPlayer;
import com.dalretec.gbd.audio.SoundManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LifecycleTest.RecordingSoundPool.class)
public class LifecycleTest {
    /** SoundPool's pause, resume and release are native: this records them. */
    @Implements(SoundPool.class)
    public static class RecordingSoundPool extends ShadowSoundPool {
        /**
         * Static, so it is shared by every SoundPool instance and outlives a single test; the test
         * clears it before the steps it checks.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void pause(int streamId) {
            calls.add("pause " + streamId);
        }

        @Implementation
        protected void resume(int streamId) {
            calls.add("resume " + streamId);
        }

        @Implementation
        protected void release() {
            calls.add("release");
        }
    }

    @Test
    public void pauseResumeAndDestroyDriveMusicAndSounds() {
        GameRun run = new GameRun();
        run.toTitleButtons();
        run.tap(240, 537); // a button press plays a sound (stream 1); the title music plays
        Object music = GameRun.get(SoundManager.class, Engine.audio, "music");
        MediaPlayer player = ((MediaPlayer[]) GameRun.get(MusicPlayer.class, music, "players"))[0];
        assertEquals(State.STARTED, shadowOf(player).getState());
        // Cleared once the title music plays, so the exact-list checks below see only calls made
        // by pause and resume.
        RecordingSoundPool.calls.clear();

        run.controller.pause();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        // Pausing must touch exactly the one live stream, id 1 from the button press, and nothing
        // more.
        assertEquals(List.of("pause 1"), RecordingSoundPool.calls);

        run.controller.resume();
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(List.of("pause 1", "resume 1"), RecordingSoundPool.calls);

        // Checked with contains, since calls before release need not be listed exactly here.
        run.controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(player).getState());
        assertTrue(RecordingSoundPool.calls.contains("release"));
    }
}
