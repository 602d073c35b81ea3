package com.game.CeramicDestroyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.game.CeramicDestroyer.effects.GameScene;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.screens.LevelSelectScreen;
import com.game.CeramicDestroyer.screens.MainMenu;
import com.game.moregames.AdBanner;
import com.game.moregames.MoreGames;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad banner as the screens set it, and the More-games page. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    /**
     * Indexes into the layout's rule array, read by banner().
     */
    private static final int TOP = RelativeLayout.ALIGN_PARENT_TOP, BOTTOM = RelativeLayout.ALIGN_PARENT_BOTTOM;

    /** Whether the banner's layout is anchored so and has these top and bottom margins. */
    private static boolean banner(int anchor, int top, int bottom) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) AdBanner.adView.getLayoutParams();
        // RelativeLayout.TRUE marks a rule that is set; a rule that is not set reads 0.
        return p.getRules()[anchor] == RelativeLayout.TRUE && p.topMargin == top && p.bottomMargin == bottom;
    }

    @Test
    public void bannerHiddenUntilMenusShowItAndLevelStartWaitsForItsAnimation() {
        GameRun run = new GameRun();
        // in the activity's layout, hidden (pushed 50 px off) on the loading and title screens
        assertSame(run.app.getLayout(), AdBanner.adView.getParent());
        assertTrue(banner(TOP, -50, -50));
        run.toTitleButtons();
        // Still hidden once the title buttons are in: the title screen does not show it.
        assertTrue(banner(TOP, -50, -50));

        // Play: world pages show it at the top, set through the UI handler
        GameState.world = 0; // the page shown first; statics outlive a test's app
        // Play button. Taps are given in game coordinates, 480x800.
        run.tap(240, 537);
        // At most 300 frames with 16 ms pauses, about 5 s, to reach screen 3.
        for (int i = 0; i < 300 && GameRun.screen() != 3; i++) {
            run.app.onDrawFrame(run.gl);
            GameRun.pause(16);
        }
        assertEquals(3, GameRun.screen());
        // Just after the switch the banner is still hidden, because the change goes to the UI
        // handler and only shows once the main looper runs.
        assertTrue(banner(TOP, -50, -50));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner(TOP, 0, 0));

        // world 1, then its first level
        run.tap(240, 378);
        // Screen 4 is the level grid.
        assertTrue(run.runUntilScreen(4, 5));
        Object levels = GameRun.get(ScreenManager.class, GameHost.screenManager, "levelSelectScreen");
        // Taps wait for the grid to slide in; index 3 of slideProgress reaching 1 means it is
        // done.
        assertTrue(run.until(() -> ((float[]) GameRun.get(LevelSelectScreen.class, levels, "slideProgress"))[3] == 1f, 5));
        // First level cell; screen 2 is the running level.
        run.tap(66, 183);
        assertTrue(run.runUntilScreen(2, 5));
        // Hidden again as the level starts.
        assertTrue(banner(TOP, -50, -50));

        // the level start animation slides the banner in at the bottom, holds, slides it out
        assertTrue(run.until(() -> banner(BOTTOM, -50, 0), 2));
        // Back closes the tutorial page once it has slid in...
        for (int i = 0; i < 200 && ScreenManager.getSubState() != 0; i++) {
            // Back is sent again each frame, up to 200 times, because the page only closes once it
            // has slid in.
            run.back();
            run.frame();
            GameRun.pause(16);
        }
        assertEquals(0, ScreenManager.getSubState());
        // ...but the level takes no input until the animation is over
        assertFalse(GameHost.moreGames.isDone());
        Object scene = GameRun.get(ScreenManager.class, GameHost.screenManager, "gameScene");
        MainMenu menu = (MainMenu) GameRun.get(GameScene.class, scene, "menu");
        // During the animation, neither this tap nor Back opens the menu.
        run.tap(454, 22); // pause button
        run.back();
        run.frame();
        assertFalse(GameHost.moreGames.isDone());
        assertFalse(menu.isOpen());
        assertTrue(run.until(() -> GameHost.moreGames.isDone(), 4));
        // 0.2 s more frames so the slide-out settles at margins -50 and -50.
        run.run(0.2f);
        assertTrue(banner(BOTTOM, -50, -50));

        // now the pause menu opens and shows the banner at the top
        run.tap(454, 22);
        assertTrue(menu.isOpen());
        assertTrue(banner(TOP, 0, 0));
    }

    @Test
    public void moreGamesOpensThePortalAndTheBannerComesBackOnReturn() throws Exception {
        GameRun run = new GameRun();
        run.toTitleButtons();
        // More-games button on the title screen.
        run.tap(240, 644);
        assertTrue(run.until(() -> shadowOf(run.app).peekNextStartedActivity() != null, 5));
        Intent started = shadowOf(run.app).getNextStartedActivity();
        assertEquals(MoreGames.class.getName(), started.getComponent().getClassName());
        // The banner leaves the game's layout once the page opens.
        assertNull(AdBanner.adView.getParent());
        // The game activity is paused and stopped, as happens when another activity comes to the
        // front.
        run.controller.pause().stop();

        ActivityController<MoreGames> page = Robolectric.buildActivity(MoreGames.class, started).setup();
        RelativeLayout layout = (RelativeLayout) AdBanner.adView.getParent();
        // The page's layout now holds the banner, and child 1 is taken as the web view.
        WebView web = (WebView) layout.getChildAt(1);
        assertEquals("http://www.ad-portal.example/?pd=com.game.CeramicDestroyer", shadowOf(web).getLastLoadedUrl());
        // a link on the page is loaded by the UI thread
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.ad-portal.example/g");
        // The link is loaded from a LoadUrlThread. Joining it (up to 5 s each) makes sure its post
        // has been made.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getClass().getSimpleName().equals("LoadUrlThread")) t.join(5000);
        // Still the first page, because the thread only posts the load to the UI thread.
        assertEquals("http://www.ad-portal.example/?pd=com.game.CeramicDestroyer", shadowOf(web).getLastLoadedUrl());
        // Idling the main looper runs the posted load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.ad-portal.example/g", shadowOf(web).getLastLoadedUrl());
        // A key-down then a key-up of Back finishes the page.
        page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();

        // back in the game: GameHost.onResume puts the banner back in the game's layout, once
        run.controller.restart().resume();
        // onResume's work is posted, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(run.app.getLayout(), AdBanner.adView.getParent());
        // The flag is cleared, so the banner is not put back a second time.
        assertFalse(GameHost.moreGamesPending);
    }
}
