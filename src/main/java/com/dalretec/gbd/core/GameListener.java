package com.dalretec.gbd.core;

/**
 * The game as the engine drives it. onCreate and onUpdate run on the GL thread, onResume on the UI
 * thread.
 */
public interface GameListener {
    /** Once, when the first GL surface exists. */
    void onCreate();

    /** Every frame, before the frame is drawn. */
    void onUpdate();

    /** Each time the activity resumes. */
    void onResume();
}
