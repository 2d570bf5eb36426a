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

    /** J14: each start command 1001 publishes the next wallpaper of the manifest, starting over after the last. */
    @Test
    public void commandPublishesNextWallpaper() {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        List<WallpaperItem> items = new ArrayList<>();
        for (WallpaperData category : WallpaperRepository.wallpapers) {
            items.addAll(category.wallpapers);
        }
        for (int i = 0; i <= items.size(); i++) {
            deliver();
            WallpaperItem expected = items.get(i % items.size());
            Artwork artwork = MuzeiArtSource.getCurrentArtwork();
            assertEquals(expected.name, artwork.getTitle());
            assertEquals(Uri.parse(expected.url), artwork.getImageUri());
        }
    }

    /** J14 rule: without a loaded manifest (as after a failed request) the command publishes nothing. */
    @Test
    public void nothingPublishedWithoutManifest() {
        idleUntil(() -> WallpaperRepository.wallpapers != null);
        WallpaperRepository.wallpapers = null;
        deliver();
        assertNull(MuzeiArtSource.getCurrentArtwork());
    }
}
