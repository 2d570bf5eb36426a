// Stand-in for Material Dialogs' MaterialDialog.Builder under its shrunk name and members.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class l {
    final Context context;
    CharSequence title, content, positive, negative;
    CharSequence[] items;
    View customView;
    boolean wrap;
    int selected = -1, theme = ad.a;
    q choice;
    m callback;
    t single;
    boolean cancelable = true, touchOutside = true;

    public l(Context context) {
        this.context = context;
    }

    /** Title. */
    public l a(int res) { return a(context.getText(res)); }
    public l a(CharSequence text) { title = text; return this; }
    /** Content text. */
    public l b(int res) { return b(context.getText(res)); }
    public l b(CharSequence text) { content = text; return this; }
    /** Positive button text. */
    public l c(int res) { return c(context.getText(res)); }
    public l c(CharSequence text) { positive = text; return this; }
    /** Negative button text. */
    public l d(int res) { return d(context.getText(res)); }
    public l d(CharSequence text) { negative = text; return this; }
    /** Custom view from a layout, not scrolled. */
    public l e(int layout) { return a(LayoutInflater.from(context).inflate(layout, null), false); }
    /** Custom view, wrapped in a ScrollView when asked. */
    public l a(View view, boolean wrapInScrollView) { customView = view; wrap = wrapInScrollView; return this; }
    /** Single-choice items. */
    public l a(CharSequence[] list) { items = list; return this; }
    /** Initially chosen index (-1 for none) and the callback the positive button reports it to. */
    public l a(int index, q callback) { selected = index; choice = callback; return this; }
    public l a(m buttons) { callback = buttons; return this; }
    public l callback(m buttons) { return a(buttons); }
    /** Positive button callback. */
    public l a(t positiveCallback) { single = positiveCallback; return this; }
    /** ad.a light, ad.b dark. */
    public l f(int dialogTheme) { theme = dialogTheme; return this; }
    public l theme(Theme dialogTheme) { return f(dialogTheme == Theme.b ? ad.b : ad.a); }
    /** Not cancelable (only the licence dialog, which must be answered). */
    public l b() { cancelable = false; return this; }
    /** Not cancelled by a touch outside (the progress dialogs). */
    public l c() { touchOutside = false; return this; }

    public MaterialDialog d() {
        return new MaterialDialog(this);
    }
}
