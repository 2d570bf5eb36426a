// Stand-in for the shrunk name of android.support.v4.app.ActivityOptionsCompat (support-compat 25.3.1).
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.f.n;
import android.view.View;

public final class f {

    private final ActivityOptionsCompat options;

    private f(ActivityOptionsCompat options) {
        this.options = options;
    }

    /** makeSceneTransitionAnimation. */
    @SafeVarargs
    public static f a(Activity activity, n<View, String>... sharedElements) {
        return new f(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements));
    }

    /** toBundle. */
    public Bundle a() {
        return options.toBundle();
    }
}
