// Stand-in for Material Dialogs' Theme, held as an int as the code uses it (LIGHT, DARK).
package com.afollestad.materialdialogs;

public final class Theme {
    public static final int LIGHT = 0;
    public static final int DARK = 1;
}
