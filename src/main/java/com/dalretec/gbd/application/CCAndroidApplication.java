package com.dalretec.gbd.application;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.audio.SoundManager;
import com.dalretec.gbd.core.GameListener;
import com.dalretec.gbd.files.Files;
import com.dalretec.gbd.graphics.Display;
import com.dalretec.gbd.graphics.Graphics;
import com.dalretec.gbd.graphics.g2d.Camera;
import com.dalretec.gbd.graphics.g2d.Texture;
import com.dalretec.gbd.input.Input;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity and the renderer of its GL view. The SoundManager is created here but
 * initialised by the game.
 */
public class CCAndroidApplication extends Activity implements GLSurfaceView.Renderer {
    private GameListener listener;
    private RelativeLayout layout;
    private GLSurfaceView view;
    private Handler handler;
    private boolean created;

    /**
     * Creates the Engine subsystems and shows a layout holding the GL view.
     */
    public void initialize(Activity activity, GameListener listener) {
        this.listener = listener;
        // Set before the rest, since Files.init reads Engine.app.
        Engine.app = this;
        Engine.graphics = new Graphics();
        Engine.audio = new SoundManager();
        Engine.files = new Files();
        Engine.input = new Input();
        Engine.display = new Display();
        Engine.camera = new Camera();

        // The window size stands until onSurfaceChanged reports the surface's own size.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Engine.display.setSize(metrics.widthPixels, metrics.heightPixels);

        // Bound to the main looper, so posted work runs on the UI thread whoever posts it.
        handler = new Handler(Looper.getMainLooper());
        view = new GLSurfaceView(activity);
        // From here on, the GL thread calls the renderer methods below.
        view.setRenderer(this);
        layout = new RelativeLayout(activity);
        layout.addView(view);
        activity.setContentView(layout);
    }

    /** The content view; the ad banner is added to it. */
    public RelativeLayout getLayout() {
        return layout;
    }

    /** A handler on the UI thread. */
    public Handler getHandler() {
        return handler;
    }

    public GLSurfaceView getView() {
        return view;
    }

    /**
     * A new surface has a new GL context, so textures are uploaded again. The game is created with
     * the first one.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Texture.contextLost();
        // The flag survives new surfaces, so onCreate runs once while textures reload on every
        // surface.
        if (!created) {
            created = true;
            listener.onCreate();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Engine.display.setSize(width, height);
        // The viewport follows the surface, but the game still draws in 480x800.
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Sprites the update queues are drawn in this same frame.
        listener.onUpdate();
        Engine.graphics.render(gl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GLSurfaceView needs these calls forwarded; the GL context may be lost while paused.
        view.onPause();
        Engine.audio.pauseMusic();
        Engine.audio.pauseSounds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
        Engine.audio.resumeMusic();
        Engine.audio.resumeSounds();
        // Called last, after the view and audio are running again.
        listener.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio is released only here; pausing keeps it.
        Engine.audio.release();
    }
}
