package com.game.CeramicDestroyer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dalretec.gbd.Engine;
import com.game.moregames.AdBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void hostCreatesMainWithEngineAndBanner() {
        main app = Robolectric.buildActivity(main.class).setup().get();
        assertSame(app, Engine.app);
        assertNotNull(Engine.graphics);
        assertNotNull(Engine.audio);
        assertNotNull(Engine.files);
        assertNotNull(Engine.input);
        assertNotNull(Engine.display);
        assertNotNull(Engine.camera);
        assertNotNull(app.getHandler());
        assertSame(app.getLayout(), AdBanner.adView.getParent());
    }
}
