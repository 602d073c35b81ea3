package com.dalretec.gbd.files;

import java.io.InputStream;

/**
 * A file the game reads. A missing file throws RuntimeException.
 */
public abstract class FileHandle {
    /** Size in bytes. */
    public abstract long length();

    /** A new stream from the first byte; the caller closes it. */
    public abstract InputStream read();

    /**
     * Used in the messages of read and decode failures.
     */
    public abstract String path();
}
