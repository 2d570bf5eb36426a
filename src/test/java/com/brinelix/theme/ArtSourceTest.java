package com.brinelix.theme;

import android.content.Intent;
import android.net.Uri;

import com.brinelix.theme.core.wallpaper.WallpaperData;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.brinelix.theme.muzei.ArtSource;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import wallpaperserver.WallpaperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArtSourceTest extends AppTest {

    ServiceController<ArtSource> service;
    Intent command;
    int startId;

    /** Takes the command the app sends at start and starts ArtSource as the system would. */
    @Before
    public void setUp() {
        command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        service = Robolectric.buildService(ArtSource.class, command).create();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    /** Delivers the command and waits until the service has handled it. */
    void deliver() {
        final int id = ++startId;
        service.startCommand(0, id);
        idleUntil(() -> shadowOf(service.get()).getStopSelfId() == id);
    }

    /** The manifest's wallpapers in order, then the list dropped, as in a new process. */
    List<WallpaperItem> servedThenUnloaded() {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        List<WallpaperItem> items = new ArrayList<>();
        for (WallpaperData category : WallpaperRepository.wallpapers) {
            items.addAll(category.wallpapers);
        }
        WallpaperRepository.wallpapers = null;
        return items;
    }

    void assertPublished(WallpaperItem expected) {
        Artwork artwork = MuzeiArtSource.getCurrentArtwork();
        assertEquals(expected.name, artwork.getTitle());
        assertEquals(Uri.parse(expected.url), artwork.getImageUri());
    }

    /**
     * With no list loaded, each start command 1001 loads the manifest itself and publishes the
     * next wallpaper, starting over after the last.
     */
    @Test
    public void commandPublishesNextWallpaper() {
        List<WallpaperItem> items = servedThenUnloaded();
        for (int i = 0; i <= items.size(); i++) {
            deliver();
            assertPublished(items.get(i % items.size()));
        }
    }

    /** Rule: while the manifest can't be fetched the command publishes nothing; the next one tries again. */
    @Test
    public void failedManifestRetriedByNextCommand() throws Exception {
        List<WallpaperItem> items = servedThenUnloaded();
        int port = TestApp.server.port();
        TestApp.server.stop();
        try {
            deliver();
            assertNull(MuzeiArtSource.getCurrentArtwork());
            assertNull(WallpaperRepository.wallpapers);
        } finally {
            TestApp.server = WallpaperServer.start(port);
        }
        deliver();
        assertPublished(items.get(0));
    }
}
