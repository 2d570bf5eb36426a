package com.brinelix.theme;

import android.net.Uri;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconCache;
import com.brinelix.theme.core.icon.IconDatabase;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;

import wallpaperserver.WallpaperServer;

/**
 * The application under test. Robolectric keeps static state from one test to the next, where a
 * real process starts without it, so this clears it before the app starts; it also starts the
 * wallpaper server stand-in on the port of the manifest URL.
 */
public class TestApp extends ThemeApp {

    static WallpaperServer server;

    @Override
    public void onCreate() {
        clear(AnalyticsTrackers.class.getName(), "instance");
        clear(IconDatabase.class.getName(), "instance");
        clear("android.support.design.widget.SnackbarManager", "sSnackbarManager");
        clear("com.google.android.apps.muzei.api.MuzeiArtSource", "currentArtwork");
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        WallpaperRepository.wallpapers = null;
        IconCache.icons = null;
        IconState.iconsLoaded = false;
        IconState.pickerMode = false;
        startServer();
        super.onCreate();
    }

    /** Sets a static field back to null, as in a new process. */
    static void clear(String owner, String name) {
        try {
            Field field = Class.forName(owner).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void startServer() {
        if (server == null) {
            try {
                server = WallpaperServer.start(Uri.parse(getString(R.string.config_wallpaper_manifest_url_xxhdpi)).getPort());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
