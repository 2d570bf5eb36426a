/*
 * Stand-in for the licence library's server-managed policy. The stand-in checker decides alone,
 * so nothing is kept.
 */
package com.brinelix.theme.licensing;

import android.content.Context;

public class PolicyWrapper {

    public PolicyWrapper(Context context, DeviceSalt salt) {
    }
}
