/*
 * Maps x from 0 to width and y from height down to 0, which puts the origin at the top left; it
 * requires a GL10Impl.
 */
package com.dalretec.gbd.graphics.gl;

import android.opengl.GLU;

import com.dalretec.gbd.graphics.GL10Api;
import com.dalretec.gbd.graphics.Projector;

public final class GluProjector implements Projector {
    @Override
    public final void setOrtho(GL10Api gl, float width, float height) {
        GLU.gluOrtho2D(((GL10Impl) gl).gl, 0, width, height, 0);
    }
}
