/*
 * Texture, blend, depth, scissor and draw calls shared by both API levels. Parameters left out
 * here, such as the texture target, primitive type and index type, are fixed by the
 * implementation, as GL10Impl shows.
 */
package com.dalretec.gbd.graphics;

import java.nio.Buffer;
import java.nio.IntBuffer;

public interface GLCore {
    void bindTexture(int texture);

    void setTexParameter(int pname, float param);

    void setBlendFunc(int sfactor, int dfactor);

    void texImage2D(int level, int internalFormat, int width, int height, int format, int type, Buffer pixels);

    void texSubImage2D(int width, int height, int format, int type, Buffer pixels);

    void deleteTextures(IntBuffer textures);

    void setDepthMask(boolean enabled);

    void genTextures(IntBuffer textures);

    void setScissor(int width, int height);

    void disable(int cap);

    void drawArrays(int count);

    void enable(int cap);

    void drawElements(int count, Buffer indices);
}
