package com.dalretec.gbd.files.asset;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.dalretec.gbd.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file in the APK's assets. getAssets and path let callers open it with openFd.
 */
public final class AssetFileHandle extends FileHandle {
    private final AssetManager assets;
    private final String path;

    public AssetFileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public AssetManager getAssets() {
        return assets;
    }

    @Override
    public String path() {
        return path;
    }

    /**
     * Read from the descriptor of an uncompressed asset; a compressed one is measured by its stream.
     */
    @Override
    public long length() {
        try {
            // openFd fails for compressed assets, which falls through to the stream.
            AssetFileDescriptor fd = assets.openFd(path);
            long length = fd.getLength();
            fd.close();
            return length;
        } catch (IOException e) {
            try {
                InputStream in = read();
                // The stream is fresh, so the bytes available are taken as the whole size.
                long length = in.available();
                in.close();
                return length;
            } catch (IOException e2) {
                // read throws its own RuntimeException; this one covers available and close.
                throw new RuntimeException(path, e2);
            }
        }
    }

    @Override
    public InputStream read() {
        try {
            // Nothing is cached: every call opens the asset again.
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException(path, e);
        }
    }
}
