package com.dalretec.gbd.files;

import android.content.res.AssetManager;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.files.asset.AssetFileHandle;

/**
 * Hands out the game's asset files. init must run before getFile.
 */
public final class Files {
    private AssetManager assets;

    /**
     * Needs Engine.app set; getFile before this builds handles on a null AssetManager.
     */
    public void init() {
        assets = Engine.app.getAssets();
    }

    /**
     * Repeated slashes are collapsed, so "image//a.png" is the asset "image/a.png".
     */
    public FileHandle getFile(String path) {
        // Repeats because one pass turns "///" into "//".
        while (path.contains("//")) {
            path = path.replace("//", "/");
        }
        return new AssetFileHandle(assets, path);
    }
}
