// The shrunk MaterialDialog.ButtonCallback names (a positive, b negative) the licence screen still uses;
// its files stay as they are.
package com.afollestad.materialdialogs;

public class m extends MaterialDialog.ButtonCallback {
    public void a(MaterialDialog dialog) {
    }

    public void b(MaterialDialog dialog) {
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        a(dialog);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        b(dialog);
    }
}
