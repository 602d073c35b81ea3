/*
 * Passes each GL10Api call on to an OpenGL ES 1.0 GL10 object and fills in fixed arguments: 2D
 * textures, triangle primitives, float vertex data, unsigned short indices, one texture name at a
 * time, and zero origins and offsets. Callers of this API can therefore draw only triangle lists
 * and handle textures singly.
 */
package com.dalretec.gbd.graphics.gl;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.dalretec.gbd.graphics.GL10Api;

public class GL10Impl implements GL10Api {
    /**
     * Package-private so GluProjector can hand the raw GL10 to GLU.
     */
    final GL10 gl;

    public GL10Impl(GL10 gl) {
        this.gl = gl;
    }

    @Override
    public final void loadIdentity() {
        gl.glLoadIdentity();
    }

    @Override
    public final void bindTexture(int texture) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
    }

    @Override
    public final void setTexParameter(int pname, float param) {
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, pname, param);
    }

    @Override
    public final void setBlendFunc(int sfactor, int dfactor) {
        gl.glBlendFunc(sfactor, dfactor);
    }

    @Override
    public final void texImage2D(int level, int internalFormat, int width, int height, int format, int type, Buffer pixels) {
        // The border is always 0.
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, level, internalFormat, width, height, 0, format, type, pixels);
    }

    @Override
    public final void texSubImage2D(int width, int height, int format, int type, Buffer pixels) {
        // Uses level 0 at offset 0,0, so only the top-left region of the bound texture, width by
        // height, is replaced.
        gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, width, height, format, type, pixels);
    }

    @Override
    public final void colorPointer(int size, int type, int stride, Buffer pointer) {
        gl.glColorPointer(size, type, stride, pointer);
    }

    @Override
    public final void texCoordPointer(int size, int stride, Buffer pointer) {
        // Texture coordinates, vertices and normals are always floats; only colorPointer takes its
        // type from the caller.
        gl.glTexCoordPointer(size, GL10.GL_FLOAT, stride, pointer);
    }

    @Override
    public final void drawElements(int count, Buffer indices) {
        // count is the number of indices, so a quad drawn as two triangles needs 6.
        gl.glDrawElements(GL10.GL_TRIANGLES, count, GL10.GL_UNSIGNED_SHORT, indices);
    }

    @Override
    public final void deleteTextures(IntBuffer textures) {
        // Deletes only one texture name, taken from the buffer's current position.
        gl.glDeleteTextures(1, textures);
    }

    @Override
    public final void setDepthMask(boolean enabled) {
        gl.glDepthMask(enabled);
    }

    @Override
    public final void loadMatrix(float[] m) {
        // Reads 16 floats in column-major order from the start of m.
        gl.glLoadMatrixf(m, 0);
    }

    @Override
    public final void setClientActiveTexture(int texture) {
        gl.glClientActiveTexture(texture);
    }

    @Override
    public final void setScissor(int width, int height) {
        // The scissor box always starts at the window origin.
        gl.glScissor(0, 0, width, height);
    }

    @Override
    public final void vertexPointer(int size, int stride, Buffer pointer) {
        gl.glVertexPointer(size, GL10.GL_FLOAT, stride, pointer);
    }

    @Override
    public final void normalPointer(int stride, Buffer pointer) {
        gl.glNormalPointer(GL10.GL_FLOAT, stride, pointer);
    }

    @Override
    public final void genTextures(IntBuffer textures) {
        gl.glGenTextures(1, textures);
    }

    @Override
    public final void disable(int cap) {
        gl.glDisable(cap);
    }

    @Override
    public final void disableClientState(int array) {
        gl.glDisableClientState(array);
    }

    @Override
    public final void drawArrays(int count) {
        // Draws count vertices as triangles, starting at vertex 0.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, count);
    }

    @Override
    public final void enable(int cap) {
        gl.glEnable(cap);
    }

    @Override
    public final void enableClientState(int array) {
        gl.glEnableClientState(array);
    }

    @Override
    public final void setMatrixMode(int mode) {
        gl.glMatrixMode(mode);
    }
}
