/*
 * Adds buffer objects, plus pointer and draw variants that take a byte offset into the currently
 * bound buffer instead of a client Buffer; GL11Impl implements them over GL11.
 */
package com.dalretec.gbd.graphics;

import java.nio.Buffer;
import java.nio.IntBuffer;

public interface GL11Api extends GL10Api {
    void bufferData(int target, int size, Buffer data, int usage);

    void texCoordPointerOffset(int size, int stride, int offset);

    void colorPointerOffset(int size, int type, int stride, int offset);

    void vertexPointerOffset(int size, int stride, int offset);

    void genBuffers(IntBuffer buffers);

    void bindBuffer(int target, int buffer);

    void bufferSubData(int target, int size, Buffer data);

    void normalPointerOffset(int stride, int offset);

    void drawElementsOffset(int count);
}
