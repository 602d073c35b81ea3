/*
 * Plays short sound effects through a SoundPool with 16 channels and 45 sound slots. loadBank
 * reads a bank file that says which asset goes into which slot, and it queues each asset not yet
 * loaded into the pool. playSound then plays a slot's sound on a channel the caller picks, first
 * stopping whatever that channel held. Each channel keeps its stream id, -1 when free, and
 * pauseAll, resumeAll and release walk over these ids.
 */
package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.files.asset.AssetFileHandle;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SoundEngine {
    /**
     * Combines length bytes, least significant first; for example, bytes 0x34 and 0x12 give
     * 0x1234, which is 4660. With length 4, a top byte of 0x80 or more gives a negative int.
     */
    private static int readLittleEndian(byte bytes[], int offset, int length) {
        int value = 0;
        for (int n = 0; n < length; n++)
            value += (bytes[offset + n] & 0xff) << n * 8;

        return value;
    }

    private SoundChannel channels[];
    private SoundEntry sounds[];
    private SoundPool pool;
    private int maxStreams;
    private int soundCount;
    private byte data[];
    private long dataSize;

    public SoundEngine() {
        pool = null;
        maxStreams = 16;
        soundCount = 45;
        // The third argument is the sample-rate conversion quality.
        pool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 100);
        channels = new SoundChannel[maxStreams];
        for (int i = 0; i < maxStreams; i++)
            channels[i] = new SoundChannel(this);

        sounds = new SoundEntry[soundCount];
        for (int j = 0; j < soundCount; j++)
            sounds[j] = new SoundEntry(this);

    }

    private void stopChannel(int i) {
        if (i < maxStreams && channels[i].streamId != -1) {
            pool.stop(channels[i].streamId);
            channels[i].streamId = -1;
        }
    }

    public final void pauseAll() {
        for (int i = 0; i < maxStreams; i++)
            if (i < maxStreams && channels[i].streamId != -1)
                pool.pause(channels[i].streamId);

    }

    public final void playSound(int channel, int sound) {
        stopChannel(channel);
        // A slot whose sound never loaded keeps soundId -1, so the channel is simply left free.
        if (channel < maxStreams && sounds[sound].soundId != -1) {
            int soundId = sounds[sound].soundId;
            float leftVolume = 1.0F;
            float rightVolume = 1.0F;
            int priority = 1;
            int loop = 0;
            float rate = 1.0F;
            // Plays once (loop 0) at full volume and normal rate; the returned stream id is kept
            // so the channel can later be stopped, paused or resumed.
            channels[channel].streamId = pool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
        }
    }

    public final void loadBank(String name) {
        // The bank bytes are read only when no buffer is held; since the method clears data at the
        // end, every call reads the file again.
        if (data == null) {
            FileHandle asset = Engine.files.getFile(name);
            dataSize = asset.length();
            data = new byte[(int) dataSize];
            InputStream inputstream = asset.read();
            try {
                new DataInputStream(inputstream).readFully(data);
                inputstream.close();
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
                dataSize = 0L;
            }
        }
        // header: entry count at byte 6, table offset at byte 8; each 34-byte entry is a 2-byte index and a 32-byte file name
        byte nameBytes[] = new byte[32];
        int size = readLittleEndian(data, 6, 2);
        int position = readLittleEndian(data, 8, 4);
        // Each entry starts at position + 34 * index; with a table at 16, entry 2 sits at 84, its
        // slot number in bytes 84-85 and its name in bytes 86-117.
        for (int index = 0; index < size; index++) {
            int soundIndex = readLittleEndian(data, 34 * index + position, 2);
            // Slots that already hold a sound id are skipped, so loading overlapping banks never
            // loads a slot twice.
            if (sounds[soundIndex].soundId != -1)
                continue;
            sounds[soundIndex].loadState = 1;
            int entryOffset = position + 34 * index;
            for (int n = 0; n < 32; n++) {
                nameBytes[n] = data[n + 2 + entryOffset];
            }

            // The name bytes are decoded with the default charset, and trim then strips the
            // trailing NUL or space padding along with any other characters at or below a space.
            String s = "audio//" + new String(nameBytes);
            s = s.trim();
            AssetFileHandle file = (AssetFileHandle) Engine.files.getFile(s);
            try {
                AssetFileDescriptor assetfiledescriptor = file.getAssets().openFd(file.path());
                // SoundPool.load returns the id at once while decoding goes on in the background,
                // so a play right after may be silent until decoding finishes.
                sounds[soundIndex].soundId = pool.load(assetfiledescriptor, 1);
                assetfiledescriptor.close();
            } catch (IOException ioexception1) {
                ioexception1.printStackTrace();
            }
        }

        // Frees the bank buffer now that every entry has been queued.
        if (data != null)
            data = null;
        dataSize = 0L;
    }

    public final void resumeAll() {
        for (int i = 0; i < maxStreams; i++)
            if (i < maxStreams && channels[i].streamId != -1)
                pool.resume(channels[i].streamId);

    }

    /**
     * Stops every channel before releasing the pool, and leaves pool null.
     */
    public final void release() {
        for (int i = 0; i < maxStreams; i++)
            stopChannel(i);

        if (pool != null) {
            pool.release();
            pool = null;
        }
    }
}
