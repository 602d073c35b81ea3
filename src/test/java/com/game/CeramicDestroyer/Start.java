package com.game.CeramicDestroyer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game in the host for the seconds given on the command line and prints what
 * the run reached.  mvn test -Dtest=Start -Dseconds=10
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // 5 seconds when no seconds property is given.
        float seconds = Float.parseFloat(System.getProperty("seconds", "5"));
        GameRun run = new GameRun();
        long frames = 0, end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            run.frame();
            frames++;
            // About 16 ms a frame, so roughly 60 frames each real second.
            GameRun.pause(16);
        }
        System.out.println("Ran " + frames + " frames in " + seconds + " s; screen " + GameRun.screen());
    }
}
