// Stand-in for the Muzei host API (v2) Artwork: the published artwork's fields and their builder.
package com.google.android.apps.muzei.api;

import android.content.Intent;
import android.net.Uri;

/**
 * Holds what the builder sets; unlike Muzei's Artwork, byline and view intent have no getters
 * here, so they cannot be read back.
 */
public class Artwork {

    private String title;
    private String byline;
    private Uri imageUri;
    private String token;
    private Intent viewIntent;

    public String getTitle() {
        return title;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {

        private final Artwork artwork = new Artwork();

        public Builder title(String title) {
            artwork.title = title;
            return this;
        }

        public Builder byline(String byline) {
            artwork.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            artwork.imageUri = imageUri;
            return this;
        }

        public Builder token(String token) {
            artwork.token = token;
            return this;
        }

        public Builder viewIntent(Intent viewIntent) {
            artwork.viewIntent = viewIntent;
            return this;
        }

        public Artwork build() {
            return artwork;
        }
    }
}
