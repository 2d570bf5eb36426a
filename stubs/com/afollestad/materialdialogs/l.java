// The shrunk MaterialDialog.Builder names the licence screen still uses; its files stay as they are.
package com.afollestad.materialdialogs;

import android.content.Context;

public class l extends MaterialDialog.Builder {
    public l(Context context) {
        super(context);
    }

    /** title. */
    public l a(int res) { title(res); return this; }
    /** content. */
    public l b(int res) { content(res); return this; }
    /** positiveText. */
    public l c(int res) { positiveText(res); return this; }
    /** negativeText. */
    public l d(int res) { negativeText(res); return this; }
    /** callback. */
    public l a(m buttons) { callback(buttons); return this; }
    /** theme. */
    public l f(int dialogTheme) { theme(dialogTheme); return this; }
    /** cancelable(false). */
    public l b() { cancelable(false); return this; }

    /** build. */
    public MaterialDialog d() {
        return build();
    }
}
