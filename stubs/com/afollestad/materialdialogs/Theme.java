// Stand-in for Material Dialogs' Theme enum under its shrunk constant names (a LIGHT, b DARK).
package com.afollestad.materialdialogs;

public enum Theme { a, b }
