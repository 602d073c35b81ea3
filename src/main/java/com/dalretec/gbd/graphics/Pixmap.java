package com.dalretec.gbd.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.graphics.g2d.Texture;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An image in memory as RGBA8888 ints: red in the top byte, alpha in the low byte. Reads outside
 * the image give 0 and writes there do nothing; so do both after dispose.
 */
public final class Pixmap {
    /**
     * One mode for all images; it is SourceOver until setBlending changes it.
     */
    private static Blending blending = Blending.SourceOver;
    /** Upload buffer shared by all pixmaps; getPixels refills it. */
    private static ByteBuffer upload;

    private final int width, height;
    private int[] pixels;
    private int color;
    private Texture texture;

    /** Sets how drawPixel treats the pixel underneath, for every Pixmap. */
    public static void setBlending(Blending b) {
        blending = b;
    }

    /** Decodes a PNG or JPEG. */
    public Pixmap(FileHandle file) {
        // A missing file throws here, before decoding.
        InputStream in = file.read();
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            throw new RuntimeException("Cannot decode " + file.path());
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The Bitmap's own memory is freed now; only the int copy is kept.
        bitmap.recycle();
        // ARGB to RGBA: the alpha byte moves from the top to the bottom.
        for (int i = 0; i < pixels.length; i++) {
            // >>> keeps the alpha from sign-extending, so 0x80FF0000 becomes 0xFF000080.
            pixels[i] = (pixels[i] << 8) | (pixels[i] >>> 24);
        }
    }

    /** A fully transparent image. */
    public Pixmap(int width, int height, Format format) {
        // format is not read; the zeroed pixels are transparent black.
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPixel(int x, int y) {
        if (pixels == null || x < 0 || y < 0 || x >= width || y >= height) {
            return 0;
        }
        return pixels[y * width + x];
    }

    /** Components in 0..1, rounded to bytes. */
    public void setColor(float r, float g, float b, float a) {
        // For example, (1, 0.5, 0, 1) gives 0xFF8000FF, since 127.5 rounds to 128.
        color = toByte(r) << 24 | toByte(g) << 16 | toByte(b) << 8 | toByte(a);
    }

    private static int toByte(float f) {
        // Out-of-range values are clamped: 1.5 gives 255 and -1 gives 0.
        return Math.round(Math.max(0.0f, Math.min(1.0f, f)) * 255.0f);
    }

    public void drawPixel(int x, int y) {
        if (pixels == null || x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int i = y * width + x;
        pixels[i] = blending == Blending.None ? color : blend(color, pixels[i]);
    }

    /** src over dst; the result's alpha is sa + da * (1 - sa). */
    private static int blend(int src, int dst) {
        int sa = src & 0xff;
        int da = dst & 0xff;
        // >>> keeps a red above 127 from being sign-extended.
        int r = mix(src >>> 24, dst >>> 24, sa);
        int g = mix(src >> 16 & 0xff, dst >> 16 & 0xff, sa);
        int b = mix(src >> 8 & 0xff, dst >> 8 & 0xff, sa);
        // Integer division truncates: sa 128 over da 255 gives 128 + 127 = 255.
        int a = sa + da * (255 - sa) / 255;
        return r << 24 | g << 16 | b << 8 | a;
    }

    private static int mix(int s, int d, int sa) {
        // For example, s 255, d 0 and sa 128 give 128.
        return d + (s - d) * sa / 255;
    }

    /** The GL texture of this image, one per Pixmap. */
    public Texture getTexture() {
        // dispose leaves this field set, so later calls return the same Texture.
        if (texture == null) {
            texture = new Texture(this);
        }
        return texture;
    }

    /**
     * The pixels in the given upload layout, in a buffer shared by all pixmaps. RGB888 rows are
     * padded to 4 bytes, GL's default unpack alignment.
     */
    public Buffer getPixels(PixelFormat format) {
        if (format == PixelFormat.RGBA8888) {
            // The returned buffer is overwritten by the next getPixels of any Pixmap.
            ByteBuffer b = buffer(width * height * 4);
            // ByteBuffers are big-endian, so each int goes in as the bytes R, G, B, A.
            b.asIntBuffer().put(pixels);
            return b;
        }
        // For example, width 5 gives 15 bytes, rounded up to 16.
        int stride = (width * 3 + 3) & ~3;
        ByteBuffer b = buffer(stride * height);
        for (int y = 0; y < height; y++) {
            // Padding bytes are skipped and keep whatever the buffer held.
            b.position(y * stride);
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                b.put((byte) (p >>> 24)).put((byte) (p >> 16)).put((byte) (p >> 8));
            }
        }
        b.position(0);
        return b;
    }

    private static ByteBuffer buffer(int size) {
        if (upload == null || upload.capacity() < size) {
            // Direct so GL can read it; it grows and never shrinks.
            upload = ByteBuffer.allocateDirect(size);
        }
        upload.clear();
        return upload;
    }

    public boolean isDisposed() {
        return pixels == null;
    }

    /** Frees the pixels and the texture. A second call does nothing. */
    public void dispose() {
        // null is the disposed state that every pixel access checks.
        pixels = null;
        if (texture != null) {
            texture.dispose();
        }
    }
}
