// Stand-in for Material Dialogs' SingleButtonCallback (shrunk), used for the positive button.
package com.afollestad.materialdialogs;

public interface t {
    void a(MaterialDialog dialog);
}
