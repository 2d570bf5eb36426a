// The shrunk Theme names (a LIGHT, b DARK) the licence screen still uses; its files stay as they are.
package com.afollestad.materialdialogs;

public final class ad {
    public static int a = Theme.LIGHT;
    public static int b = Theme.DARK;
}
