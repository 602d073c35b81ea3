/*
 * Owns every game screen and routes engine input and frame updates to whichever one is active.
 * init builds all screens, loads saved settings and audio, and then shows screen 0. setScreen(int)
 * swaps the current screen and sets the camera, blending and banner placement for it, while
 * setSubState(int) lays an overlay on top. While an overlay exists, it takes all input ahead of
 * the current screen. init must run before any dispatch, and GameHost.moreGames must already exist
 * for screens 1 to 8.
 */
package com.game.CeramicDestroyer;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.game.CeramicDestroyer.effects.GameScene;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.game.CeramicDestroyer.effects.SaveData;
import com.game.CeramicDestroyer.screens.LevelSelectScreen;
import com.game.CeramicDestroyer.screens.LevelSelectScreen2;
import com.game.CeramicDestroyer.screens.LoadingScreen;
import com.game.CeramicDestroyer.screens.MainMenuScreen;
import com.game.CeramicDestroyer.screens.ParticleBurst;
import com.game.CeramicDestroyer.screens.RateDialog;
import com.game.CeramicDestroyer.screens.ResultScreen;
import com.game.CeramicDestroyer.screens.ResultScreen2;
import com.game.CeramicDestroyer.screens.StageIntroScreen;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.PixelFormat;
import com.dalretec.gbd.graphics.g2d.Camera;
import com.dalretec.gbd.utils.FrameTimer;

public final class ScreenManager
    implements InputHandler
{

    public ScreenManager()
    {
        currentScreen = null;
        overlayScreen = null;
        screenId = 0;
        subState = 0;
    }

    /**
     * Holds the last value passed to setSubState; being static, it can be read without a
     * ScreenManager reference.
     */
    public static int getSubState()
    {
        return subState;
    }

    public final void init()
    {
        saveData = new SaveData();
        gameScene = new GameScene();
        loadingScreen = new LoadingScreen();
        mainMenuScreen = new MainMenuScreen();
        worldSelectScreen = new LevelSelectScreen2();
        levelSelectScreen = new LevelSelectScreen();
        clearedScreen = new ResultScreen();
        failedScreen = new StageIntroScreen();
        rateDialog = new RateDialog();
        helpScreen = new ResultScreen2();
        // The audio lines below read GameState.soundOn and musicOn after saveData.load has run.
        // Only the value 1 enables a channel, and menu music starts only when music is on.
        GameState.loadAssets();
        ParticleBurst.allocate();
        Engine.graphics.setFormat(1, 1, PixelFormat.RGBA8888);
        Engine.graphics.setFormat(0, 0, PixelFormat.RGB888);
        saveData.load();
        Engine.audio.setSoundEnabled(GameState.soundOn == 1);
        Engine.audio.setMusicEnabled(GameState.musicOn == 1);
        if(GameState.musicOn == 1)
            Engine.audio.playMusic("audio/bgm_menu.ogg");
        GameState.levelEnds = 0;
        GameState.rateAsked = false;
        // Screen 0 is the only case that does not touch GameHost.moreGames.
        setScreen(0);
    }

    /**
     * Empty, because frames are driven by updateFrame rather than this InputHandler method.
     */
    @Override
    public final void update(float f)
    {
    }

    /**
     * A value outside 0 to 8 is stored in screenId but leaves currentScreen unchanged.
     */
    public final void setScreen(int i)
    {
        screenId = i;
        switch(i)
        {
        case 0:
            Engine.graphics.setBlending(false);
            loadingScreen.reset();
            currentScreen = loadingScreen;
            break;

        case 1:
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            mainMenuScreen.reset();
            GameHost.moreGames.setVisible(false);
            currentScreen = mainMenuScreen;
            break;

        // Unlike the other cases, this one leaves the blending setting as it was; loadLevel runs
        // before gameScene becomes current.
        case 2:
            Camera.setPosition(0, 0);
            gameScene.loadLevel();
            GameHost.moreGames.setVisible(false);
            currentScreen = gameScene;
            break;

        // Screens 3, 4 and 8 pin the banner to the top of the layout, 5, 6 and 7 pin it to the
        // bottom, and 1 and 2 hide it.
        case 3:
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            worldSelectScreen.reset();
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
            GameHost.moreGames.setVisible(true);
            currentScreen = worldSelectScreen;
            break;

        case 4:
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            levelSelectScreen.reset();
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
            GameHost.moreGames.setVisible(true);
            currentScreen = levelSelectScreen;
            break;

        // Cases 5 and 6 both count up GameState.levelEnds, which init zeroes.
        case 5:
            GameState.levelEnds++;
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            clearedScreen.reset();
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            GameHost.moreGames.setVisible(true);
            currentScreen = clearedScreen;
            break;

        case 6:
            GameState.levelEnds++;
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            failedScreen.reset();
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            GameHost.moreGames.setVisible(true);
            currentScreen = failedScreen;
            break;

        case 7:
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            rateDialog.reset();
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            GameHost.moreGames.setVisible(true);
            currentScreen = rateDialog;
            break;

        case 8:
            Camera.setPosition(0, 0);
            Engine.graphics.setBlending(false);
            helpScreen.reset();
            ResultScreen2.setMode(0, 0);
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
            GameHost.moreGames.setVisible(true);
            currentScreen = helpScreen;
            break;
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // With an overlay present, the current screen gets no key input; the handler's result
        // returns through GameHost to the activity's onKeyDown.
        if(overlayScreen != null)
            return overlayScreen.onKeyDown(i, keyevent);
        if(currentScreen != null)
            return currentScreen.onKeyDown(i, keyevent);
        else
            return false;
    }

    @Override
    public final boolean onTouch(MotionEvent motionevent)
    {
        if(overlayScreen != null)
            overlayScreen.onTouch(motionevent);
        else
        if(currentScreen != null)
            currentScreen.onTouch(motionevent);
        // Always reports the touch as unhandled, whatever the screen did with it.
        return false;
    }

    /**
     * A value other than 0 or 1 is recorded in subState but keeps whatever overlay is present.
     */
    public final void setSubState(int i)
    {
        subState = i;
        switch(i)
        {
        case 0:
            overlayScreen = null;
            break;

        // The overlay reuses helpScreen, the same object that screen 8 shows, and moves the banner
        // to the top without changing its visibility.
        case 1:
            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
            helpScreen.reset();
            overlayScreen = helpScreen;
            break;
        }
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyevent)
    {
        if(overlayScreen != null)
            overlayScreen.onKeyUp(i, keyevent);
        else
        if(currentScreen != null)
            currentScreen.onKeyUp(i, keyevent);
        // Key-up always reports unhandled, unlike onKeyDown.
        return false;
    }

    public final void updateFrame()
    {
        // frame delta is capped at 0.05 s
        float f = FrameTimer.getDelta();
        // A 0.2 s stall is applied as one 0.05 s step, so no single frame advances the screens by
        // more than 0.05 s.
        if(f > 0.05F)
            f = 0.05F;
        if(overlayScreen != null)
        {
            overlayScreen.update(f);
            // in mode 2 the screen under the overlay keeps running
            if(ResultScreen2.getMode() == 2)
                currentScreen.update(f);
        } else
        if(currentScreen != null)
            currentScreen.update(f);
    }

    /**
     * Shared through the class; null until init runs.
     */
    public static SaveData saveData;
    /**
     * Written only by setScreen, including values that no case handles.
     */
    private static int screenId;
    private static int subState;
    /**
     * Null until init reaches setScreen(0); the input methods check it before forwarding.
     */
    private InputHandler currentScreen;
    private GameScene gameScene;
    private LoadingScreen loadingScreen;
    private MainMenuScreen mainMenuScreen;
    private LevelSelectScreen2 worldSelectScreen;
    private LevelSelectScreen levelSelectScreen;
    private ResultScreen clearedScreen;
    private StageIntroScreen failedScreen;
    private RateDialog rateDialog;
    /**
     * Non-null only after setSubState(1) and until setSubState(0); while set, it receives all
     * input.
     */
    private InputHandler overlayScreen;
    private ResultScreen2 helpScreen;
}
