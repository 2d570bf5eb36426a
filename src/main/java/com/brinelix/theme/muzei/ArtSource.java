package com.brinelix.theme.muzei;

import android.content.Intent;
import android.net.Uri;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.WallpaperData;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.core.wallpaper.WallpaperParser;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.nostra13.universalimageloader.utils.IoUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Muzei art source: each command publishes the next wallpaper of the manifest, all categories in
 * manifest order, starting over after the last.
 */
public class ArtSource extends MuzeiArtSource {

    public ArtSource() {
        super("ArtSource");
    }

    /**
     * Publishes the wallpaper after the current artwork, or the first one when the current
     * artwork is not in the manifest. Loads the manifest first when no list is loaded; publishes
     * nothing when that fails.
     */
    @Override
    protected void onUpdate(int reason) {
        if (WallpaperRepository.wallpapers == null) {
            loadManifest();
        }
        if (WallpaperRepository.wallpapers == null) {
            return;
        }
        ArrayList<WallpaperItem> items = new ArrayList<>();
        for (WallpaperData category : WallpaperRepository.wallpapers) {
            items.addAll(category.wallpapers);
        }
        if (items.isEmpty()) {
            return;
        }

        Artwork current = getCurrentArtwork();
        int next = 0;
        for (int i = 0; current != null && i < items.size(); i++) {
            if (items.get(i).url.equals(current.getToken())) {
                next = (i + 1) % items.size();
            }
        }

        WallpaperItem item = items.get(next);
        publishArtwork(new Artwork.Builder()
                .title(item.name)
                .byline(getString(R.string.app_name))
                .imageUri(Uri.parse(item.url))
                .token(item.url)
                .viewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                .build());
    }

    /**
     * Blocking GET of the manifest on the service's worker thread; on success it becomes the
     * shared wallpaper list, on failure the list stays unloaded.
     */
    private void loadManifest() {
        try {
            URL url = new URL(getString(R.string.config_wallpaper_manifest_url_xxhdpi));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                IoUtils.copyStream(in, body, null);
            }
            WallpaperRepository.wallpapers = new WallpaperParser().parse(new JSONObject(body.toString("UTF-8")));
        } catch (Exception e) {
            // Nothing loaded; the next command tries again.
        }
    }
}
