/*
 * Sets an orthographic projection of the given width and height.
 */
package com.dalretec.gbd.graphics;

public interface Projector {
    void setOrtho(GL10Api gl, float width, float height);
}
