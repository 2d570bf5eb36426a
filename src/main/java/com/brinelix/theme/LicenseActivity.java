/*
 * Decides at launch whether a license check must run before MainActivity opens. If the license
 * resource is 1 and AppPrefs holds no earlier pass, it builds a LicenseChecker and receives the
 * outcome through the LicenseCallback methods; otherwise it forwards at once. A licensed result is
 * stored so later launches skip the check. Errors and refusals open a dialog whose texts depend on
 * the error code. The checker is kept in a field so the retry path reuses it and onDestroy can
 * call a() on it.
 */
package com.brinelix.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.afollestad.materialdialogs.ad;
import com.afollestad.materialdialogs.l;
import com.google.android.gms.analytics.p;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.licensing.DeviceSalt;
import com.brinelix.theme.licensing.LicenseCallback;
import com.brinelix.theme.licensing.LicenseChecker;
import com.brinelix.theme.licensing.PolicyWrapper;
import com.brinelix.theme.util.AppPrefs;
import com.brinelix.theme.util.ThemePrefs;

/**
 * Activity which checks the license and then directs the user to MainActivity
 */
public class LicenseActivity extends Activity implements LicenseCallback {

    // Placeholder salt: replace with app-specific random bytes
    private static final byte[] salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Null until startLicenseCheck runs, and stays null on launches that skip the check.
     */
    private LicenseChecker checker;
    int dialogTheme;

    @Override
    protected void onCreate(Bundle instanceState) {

        super.onCreate(instanceState);
        // Inflate our UI from its XML layout description.
        this.setContentView(R.layout.activity_donate);

        // Determine user selected theme base then set our dialog theme
        final int theme = ThemePrefs.resolveThemeMode(this);
        // Mode 0 selects ad.a and any other mode selects ad.b; the value is read later by
        // showRetryDialog.
        if (theme == 0) {
            dialogTheme = ad.a;
        } else {
            dialogTheme = ad.b;
        }

        Boolean licenseStatus = AppPrefs.getLicenseCheck(this);

        // Both forwarding branches are identical. finish() removes this activity so Back from
        // MainActivity does not return here.
        if (getResources().getInteger(R.integer.license) == 1) {
            if (!licenseStatus) {
                startLicenseCheck();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, not only after onCreate, so this call
        // repeats each time.
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .a(new p("UI", "Open").a("license").a());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needed because checker is null whenever the check was skipped.
        if (checker != null) {
            checker.a();
        }
    }

    final void startLicenseCheck() {
        // The device's ANDROID_ID joins the salt and package name in DeviceSalt, which the
        // PolicyWrapper receives along with this activity.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        checker = new LicenseChecker(this, new PolicyWrapper(this, new DeviceSalt(salt, getPackageName(), deviceId)),
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkjqRrlBHId3KT78ULpbwT8j/9gHm4p3P6g4ZcZq+ZE0ZqBZwrh1nqtDuaYq0uImTeFSlNVohHICSP8asenciYbseOwlczEMe0dmMOBl+EZmuKpOlowajZrl77rrjnd80whvjl8b04T8VaBOo37ornTs9K1QKLlyCqg8KxAKX5eim50DQpIwhdXSfu8MlgZwEl+as1CR7sKHt4JBaYH7g/kJvYVWE0kctMDFGsl0A7Yl8iIUPq9NHPJtYOLF5f7nTbrCUH9Hh97ODj06AJE09JMpGlQxcvlJruGugyRelSs0LYLVTENkWMOpyqe/uAQZj3v7+lPN269Fv25Cr3aWDrQIDAQAB");
        checker.a(this);

    }

    /**
     * The dialog's retry button: runs the check again with the same checker.
     */
    final void onLicenseAccepted() {
        checker.a(this);
    }

    @Override
    public final void onLicensed(int reason) {
        String displayMessage = Integer.toString(reason);
        // A result that arrives while the activity is already finishing is dropped, so nothing is
        // stored and no second MainActivity starts.
        if (!isFinishing()) {
            AppPrefs.setLicenseCheck(this, true);
            Intent intent = new Intent(this, MainActivity.class);
            // The extra LICENSED = 1 is added only on this path, not on the forwarding paths in
            // onCreate.
            intent.putExtra("LICENSED", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public final void onError(int errorCode) {
        String result = Integer.toString(errorCode);
        if (!isFinishing()) {
            // Only code 291 selects the retry variant; every other code selects the buy variant.
            // onDontAllow applies the same rule.
            showRetryDialog(errorCode == 291);
        }
    }

    @Override
    public final void onDontAllow(int errorCode) {
        String result = Integer.toString(errorCode);
        if (!isFinishing()) {
            showRetryDialog(errorCode == 291);
        }
    }

    private void showRetryDialog(final boolean isNotLicensed) {
        // The flag picks between R.string.retry and R.string.buy and between the two body strings.
        // The same flag is passed to LicenseDialogCallback, so its handling matches the texts
        // shown.
        new l(this)
                .a(R.string.unlicensed_dialog_title)
                .b()
                .f(dialogTheme)
                .c(isNotLicensed ? R.string.retry : R.string.buy)
                .b(isNotLicensed ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
                .d(R.string.cancel)
                .a(new LicenseDialogCallback(this, isNotLicensed))
                .d()
                .show();
    }
}
