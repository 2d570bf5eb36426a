// Stand-in for the Muzei host API (v2) art source base class: an IntentService that turns the host's
// "next artwork" command into onUpdate and keeps the last published artwork, so a run can read what
// was published (getCurrentArtwork).
package com.google.android.apps.muzei.api;

import android.app.IntentService;
import android.content.Intent;

public abstract class MuzeiArtSource extends IntentService {

    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;

    private static Artwork currentArtwork;

    public MuzeiArtSource(String name) {
        super(name);
    }

    /** Called for the "next artwork" command; publishes the new artwork, if any. */
    protected abstract void onUpdate(int reason);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(UPDATE_REASON_USER_NEXT);
        }
    }

    protected final void publishArtwork(Artwork artwork) {
        currentArtwork = artwork;
    }

    /** The last published artwork, or null before the first. */
    public static Artwork getCurrentArtwork() {
        return currentArtwork;
    }
}
