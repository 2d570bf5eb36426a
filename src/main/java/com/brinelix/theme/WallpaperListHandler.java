/*
 * Receives the wallpaper list JSON. On success it parses the list into
 * WallpaperRepository.wallpapers and rebuilds keyValuePairs, pairing each entry's name with its
 * first wallpaper's URL. Both failure callbacks do nothing, so the repository keeps whatever it
 * held before.
 */
package com.brinelix.theme;

import com.brinelix.theme.core.wallpaper.WallpaperParser;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.brinelix.theme.fragment.adapters.KeyValuePair;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

final class WallpaperListHandler extends JsonHttpResponseHandler {

  @Override
  public final void onSuccess(JSONObject response) {
    // The whole list is replaced, not merged, on each successful response.
    WallpaperRepository.wallpapers = new WallpaperParser().parse(response);

    WallpaperRepository.keyValuePairs = new ArrayList<>();
    // Each entry must hold at least one wallpaper, because get(0) throws on an empty inner list;
    // keyValuePairs keeps the order of wallpapers.
    for (int i = 0; i < WallpaperRepository.wallpapers.size(); i++) {
      KeyValuePair pair = new KeyValuePair(WallpaperRepository.wallpapers.get(i).name,
          WallpaperRepository.wallpapers.get(i).wallpapers.get(0).url);
      WallpaperRepository.keyValuePairs.add(pair);
    }
  }

  @Override
  public final void onFailure(int statusCode) { }

  @Override
  public final void onFailure(Throwable e) { }
}
