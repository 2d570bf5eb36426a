// Stand-in for the shrunk name of android.support.v4.util.Pair (support-compat 25.3.1).
package android.support.v4.f;

import android.support.v4.util.Pair;

public class n<F, S> extends Pair<F, S> {

    public n(F first, S second) {
        super(first, second);
    }
}
