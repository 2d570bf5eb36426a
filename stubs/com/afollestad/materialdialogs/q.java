// Stand-in for Material Dialogs' ListCallbackSingleChoice (shrunk): the chosen index.
package com.afollestad.materialdialogs;

public interface q {
    boolean a(MaterialDialog dialog, int which);
}
