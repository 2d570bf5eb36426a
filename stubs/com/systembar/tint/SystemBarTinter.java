// Stand-in for SystemBarTintManager (systembartint 1.0.3) for callers that read the manager's bar state
// and tint views directly; those are read from the served manager's private fields.
package com.systembar.tint;

import android.app.Activity;
import android.view.View;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;

public class SystemBarTinter extends SystemBarTintManager {

    /** Whether the caller has turned the navigation bar tint on. */
    public boolean tintEnabled;
    /** Whether a translucent navigation bar can be tinted. */
    public final boolean hasNavBar;
    /** The view drawn behind the navigation bar, or null. */
    public final View navBarView;
    /** Whether a translucent status bar can be tinted. */
    public final boolean hasStatusBar;
    /** The view drawn behind the status bar, or null. */
    public final View statusBarView;

    public SystemBarTinter(Activity activity) {
        super(activity);
        hasNavBar = (Boolean) field("mNavBarAvailable");
        navBarView = (View) field("mNavBarTintView");
        hasStatusBar = (Boolean) field("mStatusBarAvailable");
        statusBarView = (View) field("mStatusBarTintView");
    }

    private Object field(String name) {
        try {
            Field field = SystemBarTintManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
