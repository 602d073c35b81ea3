/*
 * Extends GL10Impl with the OpenGL ES 1.1 buffer-object calls, using the same GL object cast to
 * GL11. The offset variants read from whatever buffer is bound, so bindBuffer must come before
 * them.
 */
package com.dalretec.gbd.graphics.gl;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import com.dalretec.gbd.graphics.GL11Api;

public final class GL11Impl extends GL10Impl implements GL11Api {
    private final GL11 gl11;

    public GL11Impl(GL10 gl) {
        super(gl);
        // The GL10 passed in must also be a GL11, or this cast throws ClassCastException.
        gl11 = (GL11) gl;
    }

    @Override
    public final void texCoordPointerOffset(int size, int stride, int offset) {
        // offset is a byte offset into the bound array buffer.
        gl11.glTexCoordPointer(size, GL10.GL_FLOAT, stride, offset);
    }

    @Override
    public final void colorPointerOffset(int size, int type, int stride, int offset) {
        gl11.glColorPointer(size, type, stride, offset);
    }

    @Override
    public final void bufferData(int target, int size, Buffer data, int usage) {
        gl11.glBufferData(target, size, data, usage);
    }

    @Override
    public final void vertexPointerOffset(int size, int stride, int offset) {
        gl11.glVertexPointer(size, GL10.GL_FLOAT, stride, offset);
    }

    @Override
    public final void bindBuffer(int target, int buffer) {
        gl11.glBindBuffer(target, buffer);
    }

    @Override
    public final void bufferSubData(int target, int size, Buffer data) {
        // Writes size bytes at the start of the bound buffer, which bufferData must already have
        // made at least that large.
        gl11.glBufferSubData(target, 0, size, data);
    }

    @Override
    public final void genBuffers(IntBuffer buffers) {
        // Generates one buffer name into the buffer's current position.
        gl11.glGenBuffers(1, buffers);
    }

    @Override
    public final void normalPointerOffset(int stride, int offset) {
        gl11.glNormalPointer(GL10.GL_FLOAT, stride, offset);
    }

    @Override
    public final void drawElementsOffset(int count) {
        // Reads count unsigned short indices from offset 0 of the bound element array buffer.
        gl11.glDrawElements(GL10.GL_TRIANGLES, count, GL10.GL_UNSIGNED_SHORT, 0);
    }
}
