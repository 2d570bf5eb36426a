/*
 * Reports whether a package is installed, and asks a chosen home launcher to apply this app's
 * package as its icon theme. applyThemeToLauncher first logs an Apply event carrying the launcher
 * name. It then matches that name against launcher labels from string resources and builds that
 * launcher's own intent, putting this app's package name under the extra key the launcher reads.
 * Depending on the branch, the request is started as an activity, sent as a broadcast, or
 * broadcast and then followed by opening the launcher. getInstallStatus also records its context
 * in a static field.
 */
package com.brinelix.theme.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.TrackerTarget;

public final class LauncherThemer {

    /**
     * Holds the context from the latest getInstallStatus call; because the field is static, it
     * keeps that context alive after the call returns.
     */
    public static Context appContext;

    /**
     * Returns a display string rather than a boolean: the installed label when the package manager
     * finds the package, and the not-installed label when the lookup throws.
     */
    public static String getInstallStatus(Context context,String package_name) {

        appContext = context;

        PackageManager pkgMgr = context.getPackageManager();
        String status;

        if (pkgMgr != null) {
            try {

                // get package info
                pkgMgr.getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);

                status = context.getResources().getString(R.string.installed);

            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is the expected not-installed case, so the exception is not
                // logged.
                status = context.getResources().getString(R.string.notinstalled);
            }
        }
        // without a package manager the package is reported as installed
        else {
            status = context.getResources().getString(R.string.installed);
        }

        return status;

    }

    /**
     * launcher_name must equal one of the launcher label strings exactly; a name that matches none
     * passes through every branch, and only the analytics event is sent.
     */
    public static void applyThemeToLauncher(Context context,String launcher_name) {

        // The event goes out before any matching, so it is counted even when no branch matches or
        // the launch fails.
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP).send(new HitBuilders.EventBuilder("Apply", "launcher")
                .setLabel(launcher_name)
                .build());

        try {
            // Labels are read from string resources at each comparison, so callers must pass those
            // same resource strings in the current locale.
            if (launcher_name.equals(context.getString(R.string.launcher_action))) {
                /**
                 * ActionLauncher*
                 */
                PackageManager pm = context.getPackageManager();
                // Starts the launcher's own start intent with this package attached as an extra
                // for it to read.
                Intent actionLauncherIntent = pm.getLaunchIntentForPackage("com.actionlauncher.playstore");
                actionLauncherIntent.putExtra("apply_icon_pack", context.getPackageName());
                context.startActivity(actionLauncherIntent);

            } else if (launcher_name.equals(context.getString(R.string.launcher_adw))) {

                // The next branch sends this same action and extra, but without
                // FLAG_ACTIVITY_NEW_TASK.
                final Intent i = new Intent("org.adw.launcher.SET_THEME");
                i.putExtra("org.adw.launcher.theme.NAME", context.getPackageName());
                // NEW_TASK lets startActivity work from a context that is not an Activity, such as
                // an application context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if (launcher_name.equals(context.getString(R.string.launcher_adwex))) {

                final Intent i = new Intent("org.adw.launcher.SET_THEME");
                i.putExtra("org.adw.launcher.theme.NAME", context.getPackageName());
                context.startActivity(i);

            } else if (launcher_name.equals(context.getString(R.string.launcher_apex))) {

                final Intent i = new Intent("com.anddoes.launcher.SET_THEME");
                i.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", context.getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if (launcher_name.equals(context.getString(R.string.launcher_atom))) {

                final Intent i = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
                // setPackage limits the implicit intent to that one app, so no other app can
                // handle the action.
                i.setPackage("com.dlto.atom.launcher");
                i.putExtra("packageName", context.getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if (launcher_name.equals(context.getString(R.string.launcher_aviate))) {

                final Intent intent = new Intent("com.tul.aviate.SET_THEME");
                intent.putExtra("THEME_PACKAGE", context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (launcher_name.equals(context.getString(R.string.launcher_cm12))) {

                final Intent intent = new Intent(Intent.ACTION_MAIN);
                // Addresses the theme chooser activity directly by component name rather than by
                // action.
                intent.setComponent(new ComponentName("org.cyanogenmod.theme.chooser","org.cyanogenmod.theme.chooser.ChooserActivity"));
                intent.putExtra("pkgName", context.getPackageName());
                context.startActivity(intent);

            } else if (launcher_name.equals(context.getString(R.string.launcher_everythingme))) {

                final Intent i = new Intent("me.everything.launcher.SET_THEME");
                i.putExtra("me.everything.launcher.PACKAGE", context.getPackageName());
                // Sent as a broadcast, so no activity opens, and a missing receiver raises
                // nothing.
                context.sendBroadcast(i);

            } else if (launcher_name.equals(context.getString(R.string.launcher_go))) {

                PackageManager pm = context.getPackageManager();
                // The launch intent is looked up before the broadcast, and the launcher is opened
                // only after the theme request has been sent.
                Intent l_intent = pm.getLaunchIntentForPackage("com.gau.go.launcherex");
                Intent i = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                i.putExtra("type", 1);
                i.putExtra("pkgname", context.getPackageName());
                context.sendBroadcast(i);
                context.startActivity(l_intent);

            } else if (launcher_name.equals(context.getString(R.string.launcher_inspire))) {

                PackageManager pm = context.getPackageManager();
                Intent inspire_launcher = pm.getLaunchIntentForPackage("com.bam.android.inspirelauncher");
                // Same broadcast-then-open pattern as the branch above, with this launcher's own
                // action and extra key.
                Intent i = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
                i.putExtra("icon_pack_name", context.getPackageName());
                context.sendBroadcast(i);
                context.startActivity(inspire_launcher);

            } else if (launcher_name.equals(context.getString(R.string.launcher_kk))) {

                final Intent intent = new Intent("com.kk.launcher.APPLY_ICON_THEME");
                intent.putExtra("com.kk.launcher.theme.EXTRA_PKG", context.getPackageName());
                intent.putExtra("com.kk.launcher.theme.EXTRA_NAME", R.string.app_name);
                context.startActivity(intent);

            } else if (launcher_name.equals(context.getString(R.string.launcher_lucid))
                    || launcher_name.equals(context.getString(R.string.launcher_lucidpro))) {

                // The free and pro labels share this one action.
                final Intent i = new Intent("com.powerpoint45.action.APPLY_THEME");
                i.putExtra("icontheme", context.getPackageName());
                context.startActivity(i);

            } else   if (launcher_name.equals(context.getString(R.string.launcher_next))) {

                PackageManager pm = context.getPackageManager();
                Intent next_intent = pm.getLaunchIntentForPackage("com.gtp.nextlauncher");
                // Reuses the exact action and extras of the earlier branch, type 1 included, but
                // opens a different launcher afterwards.
                Intent i = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                i.putExtra("type", 1);
                i.putExtra("pkgname", context.getPackageName());
                context.sendBroadcast(i);
                context.startActivity(next_intent);

            } else if (launcher_name.equals(context.getString(R.string.launcher_nine))
                    || launcher_name.equals(context.getString(R.string.launcher_ninepro))) {

                // Both labels share this broadcast, which also carries a launch flag of true; this
                // branch itself starts no activity.
                Intent sent_i = new Intent("com.gridappsinc.launcher.action.THEME");
                sent_i.putExtra("iconpkg", context.getPackageName());
                sent_i.putExtra("launch", true);
                context.sendBroadcast(sent_i);

            } else   if (launcher_name.equals(context.getString(R.string.launcher_nova))) {

                final Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                intent.setPackage("com.teslacoilsw.launcher");
                // Besides the package, the launcher is told which icon-theme format to read, given
                // as the string GO.
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else   if (launcher_name.equals(context.getString(R.string.launcher_solo))) {

                PackageManager pm = context.getPackageManager();
                Intent solo_launch = pm.getLaunchIntentForPackage("home.solo.launcher.free");
                final Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
                intent.putExtra("EXTRA_PACKAGENAME", context.getPackageName());
                // The theme name goes along as resolved text read from app_name.
                intent.putExtra("EXTRA_THEMENAME", context.getString(R.string.app_name));
                context.sendBroadcast(intent);
                context.startActivity(solo_launch);

            } else if (launcher_name.equals(context.getString(R.string.launcher_smart))
                    || launcher_name.equals(context.getString(R.string.launcher_smartpro))) {

                // The free and pro labels share one action, started as an activity without
                // NEW_TASK.
                final Intent intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
                intent.putExtra("package", context.getPackageName());
                context.startActivity(intent);

            } else  if (launcher_name.equals(context.getString(R.string.launcher_themer))) {

                // This branch and the last one only open the other app's launcher entry; no
                // package name is passed, so the theme must be chosen inside that app.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage("com.mycolorscreen.themer");
                context.startActivity(intent);

            } else  if (launcher_name.equals(context.getString(R.string.launcher_tsf))) {

                PackageManager pm = context.getPackageManager();
                Intent tsf_launch = pm.getLaunchIntentForPackage("com.tsf.shell");
                // This broadcast names a component but carries no extras; the app is then opened
                // through its launch intent.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setComponent(new
                        ComponentName("com.tsf.shell", "com.tsf.shell.ShellActivity"));
                context.sendBroadcast(i);
                context.startActivity(tsf_launch);

            } else  if (launcher_name.equals(context.getString(R.string.launcher_unicon))) {

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage("sg.ruqqq.IconThemer");
                context.startActivity(intent);

            }
        } catch (ActivityNotFoundException e) {
            // The launcher is installed but takes no theme this way; tell the user instead of
            // crashing.
            Toast.makeText(context, R.string.launcher_na, Toast.LENGTH_SHORT).show();
        }

    }

}
