/*
 * Stand-in for the licence library's checker callback (allow, don't allow, application error).
 */
package com.brinelix.theme.licensing;

public interface LicenseCallback {

    void onLicensed(int reason);

    void onDontAllow(int reason);

    void onError(int errorCode);
}
