/*
 * Adds fixed-function matrix calls and client-side vertex array calls to GLCore; the pointer
 * methods take client Buffers, and GL10Impl implements them.
 */
package com.dalretec.gbd.graphics;

import java.nio.Buffer;

public interface GL10Api extends GLCore {
    void loadIdentity();

    void texCoordPointer(int size, int stride, Buffer pointer);

    void colorPointer(int size, int type, int stride, Buffer pointer);

    void loadMatrix(float[] m);

    void setClientActiveTexture(int texture);

    void normalPointer(int stride, Buffer pointer);

    void vertexPointer(int size, int stride, Buffer pointer);

    void disableClientState(int array);

    void enableClientState(int array);

    void setMatrixMode(int mode);
}
