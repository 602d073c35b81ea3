package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.graphics.GL10Api;
import com.dalretec.gbd.graphics.render.Metrics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws textured quads, one drawArrays each, tinted by the current colour. Positions are in a
 * y-up space of the given height (y 0 at the bottom); rotations are in degrees, counterclockwise.
 * The GL needs the vertex, texture-coordinate and colour arrays enabled and y-down projection.
 */
public final class Canvas2 {
    /** Corners of the two triangles: bottom-left, top-left, top-right, bottom-right. */
    private static final int[] CORNERS = {0, 1, 2, 0, 2, 3};

    private final GL10Api gl;
    private final float height;
    /**
     * Six vertices of two floats each; the colours are six of four.
     */
    private final float[] vertices = new float[12];
    private final float[] coords = new float[12];
    private final float[] colors = new float[24];
    /**
     * Direct, native-order buffers, because GL reads them outside the Java heap.
     */
    private final FloatBuffer vertexBuffer = buffer(12);
    private final FloatBuffer coordBuffer = buffer(12);
    private final FloatBuffer colorBuffer = buffer(24);

    public Canvas2(GL10Api gl, float height) {
        this.gl = gl;
        this.height = height;
        // Opaque white draws images untinted.
        setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
    }

    private static FloatBuffer buffer(int floats) {
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public void setColor(Color c) {
        setRGBA(c.r, c.g, c.b, c.a);
    }

    public void setRGBA(float r, float g, float b, float a) {
        // The same colour at all six vertices gives a flat tint.
        for (int i = 0; i < 24; i += 4) {
            colors[i] = r;
            colors[i + 1] = g;
            colors[i + 2] = b;
            colors[i + 3] = a;
        }
        colorBuffer.clear();
        // flip sets the limit to the 24 floats written and the position to 0.
        colorBuffer.put(colors).flip();
    }

    /** The region (srcX, srcY, srcWidth, srcHeight) of the image, unscaled, bottom-left at (x, y). */
    public void drawImage(Texture texture, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        drawSprite(texture, x, y, 0, 0, srcWidth, srcHeight, 1.0f, 1.0f, 0.0f, srcX, srcY, srcWidth, srcHeight, false, false);
    }

    /**
     * The region (srcX, srcY, srcWidth, srcHeight) of the image (srcY from the image's top) as a
     * width x height quad with its bottom-left at (x, y), scaled and rotated about (x + originX,
     * y + originY). The flips mirror the image inside the quad.
     */
    public void drawSprite(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
        // The texture is a power of two, so a 100-wide image in a 128 texture gives u2 = 100 / 128
        // = 0.78125.
        float u = (float) srcX / texture.texWidth;
        float u2 = (float) (srcX + srcWidth) / texture.texWidth;
        // Texture rows run from the image top, so v, the quad's bottom, is the region's last row:
        // srcY 0, srcHeight 48 and texHeight 64 give v 0.75 and v2 0.
        float v = (float) (srcY + srcHeight) / texture.texHeight;
        float v2 = (float) srcY / texture.texHeight;
        if (flipX) {
            float t = u;
            u = u2;
            u2 = t;
        }
        if (flipY) {
            float t = v;
            v = v2;
            v2 = t;
        }
        quad(texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation, u, v, u2, v2);
    }

    /**
     * The texture coordinates (u, v) at the bottom-left to (u2, v2) at the top-right, as a width x
     * height quad with its bottom-left at (x, y).
     */
    public void drawRegion(Metrics metrics, float x, float y, float width, float height, float u, float v, float u2, float v2) {
        // No origin, scale or rotation.
        quad(metrics.texture, x, y, 0.0f, 0.0f, width, height, 1.0f, 1.0f, 0.0f, u, v, u2, v2);
    }

    private void quad(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, float u, float v, float u2, float v2) {
        // Corners relative to the origin, scaled, then rotated and moved to the origin's place.
        float left = -originX * scaleX;
        float bottom = -originY * scaleY;
        float right = (width - originX) * scaleX;
        float top = (height - originY) * scaleY;
        double radians = Math.toRadians(rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float centerX = x + originX;
        float centerY = y + originY;
        // Two triangles that share corners 0 and 2.
        for (int i = 0; i < 6; i++) {
            int corner = CORNERS[i];
            boolean isLeft = corner < 2;
            boolean isTop = corner == 1 || corner == 2;
            float px = isLeft ? left : right;
            float py = isTop ? top : bottom;
            // Counterclockwise rotation about the origin in y-up space.
            vertices[2 * i] = centerX + cos * px - sin * py;
            // The projection is y-down.
            vertices[2 * i + 1] = this.height - (centerY + sin * px + cos * py);
            coords[2 * i] = isLeft ? u : u2;
            // The top edge takes v2.
            coords[2 * i + 1] = isTop ? v2 : v;
        }
        vertexBuffer.clear();
        vertexBuffer.put(vertices).flip();
        coordBuffer.clear();
        coordBuffer.put(coords).flip();
        // bind may upload pixels, so it runs before drawArrays.
        texture.bind(gl);
        gl.vertexPointer(2, 0, vertexBuffer);
        gl.texCoordPointer(2, 0, coordBuffer);
        gl.colorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
        // One draw call per quad.
        gl.drawArrays(6);
    }
}
