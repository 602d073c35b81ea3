package com.dalretec.gbd.input;

import android.media.AudioManager;

import com.dalretec.gbd.Engine;

/**
 * Keys and touches reach the game through the activity; this only sets up the volume keys.
 */
public final class Input {
    /**
     * The volume keys then change the stream that music and sounds play on.
     */
    public void init() {
        // Without this call the volume keys change whichever stream the platform picks, not the
        // music stream.
        Engine.app.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
