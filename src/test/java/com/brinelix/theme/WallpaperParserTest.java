/*
 * Plain JUnit tests, run without Robolectric, of how WallpaperParser turns a JSON manifest into
 * categories. The top-level "wallpapers" array holds categories, and each category has a name and
 * its own "wallpapers" array of items carrying name, url and thumbnail.
 */
package com.brinelix.theme;

import com.brinelix.theme.core.wallpaper.WallpaperData;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.core.wallpaper.WallpaperParser;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WallpaperParserTest {

    /** Parser: categories and their wallpapers come in manifest order with name, url and thumbnail. */
    @Test
    public void keepsManifestOrder() throws Exception {
        // Two categories: Sea with two wallpapers, and Hill whose only item, Peak, has no
        // thumbnail key; for Peak only the name is checked.
        List<WallpaperData> categories = new WallpaperParser().parse(new JSONObject("{\"wallpapers\":["
                + "{\"name\":\"Sea\",\"wallpapers\":["
                + "{\"name\":\"Wave\",\"url\":\"http://h/wave.png\",\"thumbnail\":\"http://h/wave_t.png\"},"
                + "{\"name\":\"Bay\",\"url\":\"http://h/bay.png\",\"thumbnail\":\"http://h/bay_t.png\"}]},"
                + "{\"name\":\"Hill\",\"wallpapers\":[{\"name\":\"Peak\",\"url\":\"http://h/peak.png\"}]}]}"));
        assertEquals(2, categories.size());
        assertEquals("Sea", categories.get(0).name);
        assertEquals("Hill", categories.get(1).name);
        // Index 1 of Sea is Bay, so order is kept inside a category as well as across categories.
        WallpaperItem bay = categories.get(0).wallpapers.get(1);
        assertEquals("Wave", categories.get(0).wallpapers.get(0).name);
        assertEquals("Bay", bay.name);
        assertEquals("http://h/bay.png", bay.url);
        assertEquals("http://h/bay_t.png", bay.thumbnailUrl);
        assertEquals("Peak", categories.get(1).wallpapers.get(0).name);
    }

    /** Parser: a missing wallpapers key gives an empty list, never null, at either level. */
    @Test
    public void missingKeysGiveEmptyLists() throws Exception {
        WallpaperParser parser = new WallpaperParser();
        // An object with no "wallpapers" key yields an empty category list.
        assertTrue(parser.parse(new JSONObject("{}")).isEmpty());
        // A category without its own "wallpapers" key still gets its name and an empty item list.
        List<WallpaperData> categories = parser.parse(new JSONObject("{\"wallpapers\":[{\"name\":\"Empty\"}]}"));
        assertEquals("Empty", categories.get(0).name);
        assertTrue(categories.get(0).wallpapers.isEmpty());
    }
}
