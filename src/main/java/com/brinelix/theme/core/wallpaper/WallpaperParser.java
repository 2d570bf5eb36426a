/*
 * Builds WallpaperData lists from the manifest JSON with the opt getters, so a missing string
 * field becomes an empty string and a category without an inner list stays empty.
 */
package com.brinelix.theme.core.wallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the wallpaper manifest:
 * {"wallpapers": [{"name": ..., "wallpapers": [{"name": ..., "url": ..., "thumbnail": ...}]}]}
 */
public class WallpaperParser {

    /**
     * @return The categories in manifest order; empty, never null, when the key is missing.
     */
    public ArrayList<WallpaperData> parse(JSONObject json) {
        ArrayList<WallpaperData> result = new ArrayList<>();
        JSONArray categories = json.optJSONArray("wallpapers");
        // The null check sits in the loop condition, so a missing array gives zero passes and the
        // empty result.
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            WallpaperData data = new WallpaperData();
            data.name = category.optString("name");
            // Categories and items share the key "wallpapers"; here it names one category's inner
            // list.
            JSONArray items = category.optJSONArray("wallpapers");
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject item = items.optJSONObject(j);
                WallpaperItem wallpaper = new WallpaperItem();
                wallpaper.name = item.optString("name");
                wallpaper.url = item.optString("url");
                // The JSON key is "thumbnail", not the field's name.
                wallpaper.thumbnailUrl = item.optString("thumbnail");
                data.wallpapers.add(wallpaper);
            }
            result.add(data);
        }
        return result;
    }
}
