// Stand-in for Material Dialogs' Theme enum as the shrunk code uses it: unboxed to ints.
package com.afollestad.materialdialogs;

public final class ad {
    /** LIGHT. */
    public static int a = 0;
    /** DARK. */
    public static int b = 1;
}
