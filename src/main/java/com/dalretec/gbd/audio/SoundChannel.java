/*
 * Holds the SoundPool stream id playing on one channel, or -1 when none is.
 */
package com.dalretec.gbd.audio;

final class SoundChannel {
    private SoundEngine owner;
    public int streamId;

    public SoundChannel(SoundEngine soundengine) {
        owner = soundengine;
        streamId = -1;
    }
}
