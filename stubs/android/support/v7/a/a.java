// Stand-in for the shrunk name of android.support.v7.app.ActionBar (appcompat-v7 25.3.1).
package android.support.v7.a;

import android.support.v7.app.ActionBar;

public final class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public CharSequence a() {
        return bar.getTitle();
    }

    /** setDisplayHomeAsUpEnabled. */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setHomeButtonEnabled(true). */
    public void e() {
        bar.setHomeButtonEnabled(true);
    }
}
