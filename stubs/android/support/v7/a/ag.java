// Stand-in for the shrunk name of android.support.v7.app.AppCompatDelegate (appcompat-v7 25.3.1).
package android.support.v7.a;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;

public final class ag {

    private final AppCompatDelegate delegate;

    ag(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /** setDefaultNightMode. */
    public static void d(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** getSupportActionBar, or null when there is none. */
    public a a() {
        ActionBar bar = delegate.getSupportActionBar();
        return bar == null ? null : new a(bar);
    }
}
