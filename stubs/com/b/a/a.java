// Stand-in for the shrunk name of SystemBarTintManager (systembartint 1.0.3), handing on to the served class.
package com.b.a;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class a extends SystemBarTintManager {

    public a(Activity activity) {
        super(activity);
    }

    /** setStatusBarTintEnabled(true). */
    public void a() {
        setStatusBarTintEnabled(true);
    }

    /** setNavigationBarTintEnabled(true). */
    public void b() {
        setNavigationBarTintEnabled(true);
    }
}
