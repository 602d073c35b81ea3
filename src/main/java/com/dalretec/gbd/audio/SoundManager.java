/*
 * Gates sound effects and music behind two on/off flags and passes calls on to a SoundEngine and a
 * MusicPlayer. initialize must run first; before it, and after release, every call does nothing
 * because both objects are null.
 */
package com.dalretec.gbd.audio;

public final class SoundManager {
    private boolean musicOn;
    private boolean sfxOn;
    private SoundEngine sounds = null;
    private MusicPlayer music = null;

    public final void initialize() {
        sounds = new SoundEngine();
        music = new MusicPlayer();
        musicOn = true;
        sfxOn = true;
    }

    public final void playSound(int channel, int sound) {
        if (sfxOn && sounds != null)
            sounds.playSound(channel, sound);
    }

    public final void playMusic(String musicName) {
        if (musicOn && music != null)
            music.playMusic(musicName);
    }

    /**
     * Turning music off stops it, but turning it back on does not restart it, so playMusic must be
     * called again.
     */
    public final void setMusicEnabled(boolean enable) {
        musicOn = enable;
        if (!enable && music != null)
            music.stopAll();
    }

    public final void stopMusic() {
        if (music != null)
            music.stopPlayer(0);
    }

    public final void loadSounds(String name) {
        if (sounds != null)
            sounds.loadBank(name);
    }

    /**
     * Affects only later playSound and resumeSounds calls; sounds already playing go on.
     */
    public final void setSoundEnabled(boolean enable) {
        sfxOn = enable;
    }

    public final void pauseMusic() {
        if (musicOn && music != null)
            music.pauseAll();
    }

    public final void resumeMusic() {
        if (musicOn && music != null)
            music.resumeAll();
    }

    /**
     * Runs regardless of sfxOn, so effects are paused even while disabled.
     */
    public final void pauseSounds() {
        if (sounds != null)
            sounds.pauseAll();
    }

    public final void resumeSounds() {
        if (sfxOn && sounds != null)
            sounds.resumeAll();
    }

    public final void release() {
        if (music != null) {
            music.release();
            music = null;
        }
        if (sounds != null) {
            sounds.release();
            sounds = null;
        }
    }
}
