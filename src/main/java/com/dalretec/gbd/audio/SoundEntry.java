/*
 * Tracks one sound slot: its SoundPool id (-1 until loaded) and a load state.
 */
package com.dalretec.gbd.audio;

final class SoundEntry {
    private SoundEngine owner;
    public int loadState;
    public int soundId;

    public SoundEntry(SoundEngine soundengine) {
        owner = soundengine;
        loadState = -1;
        soundId = -1;
    }
}
