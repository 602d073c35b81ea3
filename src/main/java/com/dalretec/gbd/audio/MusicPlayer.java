/*
 * Plays looping background music from app assets through a fixed set of MediaPlayer slots,
 * currently one. The constructor creates every slot up front, and playMusic always uses slot 0: it
 * stops that slot, resets it and loads the new asset before starting it. pauseAll records in
 * paused which slots were actually playing, so resumeAll restarts only those and then clears the
 * flags. release stops and frees every player and drops the array.
 */
package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.files.asset.AssetFileHandle;

import java.io.IOException;

public final class MusicPlayer {
    private MediaPlayer[] players = null;
    private int playerCount = 1;
    /**
     * Sized on its own, so playerCount must not exceed its length.
     */
    private boolean paused[] = new boolean[1];

    public MusicPlayer() {
        this.players = new MediaPlayer[playerCount];
        int i = 0;

        // Creates one MediaPlayer per slot, and each slot starts unpaused.
        do {
            if (i >= playerCount) {
                break;
            }
            players[i] = new MediaPlayer();
            paused[i] = false;
            i++;
        } while (true);
    }

    public final void pauseAll() {
        for (int i = 0; i < playerCount; i++)
            if (i < playerCount)
                if (players[i].isPlaying()) {
                    paused[i] = true;
                    players[i].pause();
                } else {
                    paused[i] = false;
                }

    }

    /**
     * Only a slot that is currently playing is stopped and reset; an index at or above playerCount
     * is ignored.
     */
    public final void stopPlayer(int i) {
        if (i < playerCount && players[i].isPlaying()) {
            players[i].stop();
            players[i].reset();
        }
    }

    public final void playMusic(String musicName) {
        int i = 0;
        stopPlayer(i);
        if (playerCount > i) {
            AssetFileHandle file = (AssetFileHandle) Engine.files.getFile(musicName);

            try {
                // Returns the player to the idle state, which setDataSource requires even after an
                // earlier track.
                players[i].reset();
                AssetFileDescriptor asset = file.getAssets().openFd(file.path());
                // The descriptor points into the packaged app file, so the start offset and length
                // select just this asset; the descriptor can be closed once the source is set.
                players[i].setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                asset.close();
                // Prepares synchronously; on IOException the stack trace is printed and the slot
                // is left unstarted.
                players[i].prepare();
                players[i].seekTo(0);
                players[i].setLooping(true);
                players[i].setVolume(1.0F, 1.0F);
                players[i].start();
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        }
    }

    public final void resumeAll() {
        int i = 0;
        do {
            if (i >= playerCount) {
                return;
            }
            if (i < playerCount) {
                if (paused[i]) {
                    players[i].start();
                }
                paused[i] = false;
            }
            i++;
        } while (true);
    }

    public final void stopAll() {
        int i = 0;
        do {
            if (i >= playerCount) {
                return;
            }
            stopPlayer(i);
            i++;
        } while (true);
    }

    public final void release() {
        int i = 0;
        if (players != null) {
            for (; i < playerCount; i++) {
                if (players[i].isPlaying()) {
                    players[i].stop();
                }
                players[i].release();
            }
            players = null;
        }
    }
}
