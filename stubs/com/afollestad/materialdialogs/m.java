// Stand-in for Material Dialogs' ButtonCallback (shrunk): a positive, b negative.
package com.afollestad.materialdialogs;

public class m {
    public void a(MaterialDialog dialog) {
    }

    public void b(MaterialDialog dialog) {
    }
}
