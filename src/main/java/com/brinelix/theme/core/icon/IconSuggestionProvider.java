/*
 * Answers the search UI's content queries by matching the uri against two patterns and passing
 * each match to IconDatabase; insert, delete and update throw UnsupportedOperationException.
 */
package com.brinelix.theme.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * Search suggestions over IconDatabase. A suggestion query lists the icons whose name contains
 * the typed text; a chosen suggestion comes back as content://AUTHORITY/icons/<drawable id>,
 * which answers with that icon's row, already on it.
 */
public final class IconSuggestionProvider extends ContentProvider {

    static final String AUTHORITY = "com.brinelix.dewfreetheme.icons";
    private static final int SUGGEST = 0;
    private static final int ICON = 1;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SUGGEST);
        // The "#" matches digits only, so the ICON case can parse the segment as an int; any other
        // uri falls to the default and throws.
        MATCHER.addURI(AUTHORITY, "icons/#", ICON);
    }

    @Override
    public boolean onCreate() {
        // Nothing is opened here; the database is reached through IconDatabase.getInstance on each
        // query.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Needed for both cases: besides serving search, it makes sure the static instance that
        // queryIcon reads exists.
        IconDatabase db = IconDatabase.getInstance(getContext());
        switch (MATCHER.match(uri)) {
            case SUGGEST:
                // The % on both sides makes a contains-match, so "cam" gives "%cam%" and matches
                // "Camera", since SQLite LIKE ignores ASCII case; the caller's projection,
                // selection and sort order are not used.
                return db.search("%" + uri.getLastPathSegment() + "%");
            case ICON:
                return IconDatabase.queryIcon(Integer.parseInt(uri.getLastPathSegment()));
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Only suggestion uris report a type; an icon uri gives null.
        return MATCHER.match(uri) == SUGGEST ? SearchManager.SUGGEST_MIME_TYPE : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
