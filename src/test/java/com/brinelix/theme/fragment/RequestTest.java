/*
 * Robolectric tests of the icon request screen. ShadowPackageManager installs fake launcher apps
 * with labels and bitmap icons, and the storage permission is granted or denied before
 * MainActivity starts. IconRequestFragment lists launcher activities missing from appfilter,
 * sorted by label, and a swipe removes one from both the adapter and listItems. The send button
 * exports one PNG per app plus appfilter.xml into a zip, then starts a chooser wrapping an
 * ACTION_SEND mail. openRequest waits for loadAppsTask to finish before the lists are read.
 */
package com.brinelix.theme.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AppTest;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.fragment.adapters.IconRequestListItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestTest extends AppTest {

    /** Apps outside appfilter listed by label; a swipe drops one; send writes the zip and mails the rest. */
    @Test
    public void requestListsSwipesAndSends() throws Exception {
        install("com.android.settings", "com.android.settings.Settings", "Settings");
        install("com.android.calculator2", "com.android.calculator2.Calculator", "Calculator");
        install("com.android.settings", "com.android.settings.Other", "Settings Other");
        install("com.example.notes", "com.example.notes.Main", "Zeta Notes");
        install("com.example.clock", "com.example.clock.Clock", "alpha Clock");
        grantStorage();
        MainActivity activity = startMain();
        IconRequestFragment fragment = openRequest(activity);
        // Settings and Calculator are absent, while Settings Other from the same package stays, so
        // filtering goes by component, not package. The order ignores case: "alpha" sorts before
        // "Dew". Dew Free Theme is this app's own launcher activity.
        assertEquals(Arrays.asList("alpha Clock", "Dew Free Theme", "Settings Other", "Zeta Notes"), labels(fragment.adapter.items));
        assertNotNull(findText(activity.findViewById(android.R.id.content), activity.getString(R.string.icon_request_message)));

        swipe(fragment.recyclerView, "Settings Other");
        assertEquals(Arrays.asList("alpha Clock", "Dew Free Theme", "Zeta Notes"), labels(fragment.adapter.items));
        // The swipe removes the row from the adapter's items and from the fragment's listItems
        // alike.
        assertEquals(Arrays.asList("alpha Clock", "Dew Free Theme", "Zeta Notes"), labels(fragment.listItems));

        Intent chooser = send(activity);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.app_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Each app contributes its label, its package/activity, and a Play Store link on its own
        // lines.
        assertTrue(body, body.contains("alpha Clock\ncom.example.clock/com.example.clock.Clock\n"
                + "https://play.google.com/store/apps/details?id=com.example.clock\n"));
        assertTrue(body, body.contains("Zeta Notes\ncom.example.notes/com.example.notes.Main\n"));
        // Neither the swiped Settings Other nor the filtered Settings reaches the mail.
        assertFalse(body, body.contains("Settings"));

        // The zip is named after Build.DEVICE and the release, for example DEVICE-RELEASE.zip, and
        // is attached as EXTRA_STREAM.
        File zip = new File(IconRequestFragment.iconRequestFolder, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        assertEquals(Uri.fromFile(zip), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        TreeMap<String, String> entries = unzip(zip);
        // Drawable names are labels lowercased with spaces turned into underscores, for example
        // "alpha Clock" becomes alpha_clock; the TreeMap sorts entry names, so write order does
        // not matter.
        assertEquals(Arrays.asList("files/alpha_clock.png", "files/appfilter.xml", "files/dew_free_theme.png", "files/zeta_notes.png"), new ArrayList<>(entries.keySet()));
        // Each app gets a comment with its label and an item mapping its component to its
        // drawable, in list order.
        assertEquals("<!-- alpha Clock -->\n"
                + "<item component=\"ComponentInfo{com.example.clock/com.example.clock.Clock}\" drawable=\"alpha_clock\"/>\n"
                + "<!-- Dew Free Theme -->\n"
                + "<item component=\"ComponentInfo{com.brinelix.dewfreetheme/com.brinelix.theme.LicenseActivity}\" drawable=\"dew_free_theme\"/>\n"
                + "<!-- Zeta Notes -->\n"
                + "<item component=\"ComponentInfo{com.example.notes/com.example.notes.Main}\" drawable=\"zeta_notes\"/>\n",
                entries.get("files/appfilter.xml"));
        // The PNG has content because every installed app was given an 8×8 bitmap icon.
        assertTrue(entries.get("files/zeta_notes.png").length() > 0);
        // The working files directory is gone once the zip is written.
        assertFalse(new File(IconRequestFragment.iconRequestFilesDir).exists());
    }

    /** Export rules: earlier files are cleared; an empty list writes no zip but still mails the header. */
    @Test
    public void emptyRequestClearsOldFilesAndStillMails() throws Exception {
        install("com.android.settings", "com.android.settings.Settings", "Settings");
        grantStorage();
        MainActivity activity = startMain();
        IconRequestFragment fragment = openRequest(activity);
        // With Settings filtered out, Dew Free Theme is the only row, so swiping it empties the
        // list.
        swipe(fragment.recyclerView, "Dew Free Theme");
        assertEquals(0, fragment.listItems.size());
        // A stale zip is planted before sending to show that the export clears the folder first.
        File stale = new File(IconRequestFragment.iconRequestFolder, "old.zip");
        stale.getParentFile().mkdirs();
        new FileOutputStream(stale).close();

        String body = send(activity).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // With no apps the body is only the header: device and release, app name with v1.0, and
        // the request line.
        assertEquals("I am using " + Build.DEVICE + " with Android version " + Build.VERSION.RELEASE + "\n\n"
                + activity.getString(R.string.app_name) + " v1.0\n\n"
                + "Please add these apps to your list of request :\n\n", body);
        // Afterwards the folder holds only "files": old.zip is removed and no new zip is written.
        assertArrayEquals(new String[]{"files"}, new File(IconRequestFragment.iconRequestFolder).list());
    }

    /** With the storage permission denied nothing loads and the snackbar says so. */
    @Test
    public void deniedPermissionShowsSnackbar() {
        MainActivity activity = startMain();
        clickDrawerItem(activity, activity.getString(R.string.drawer_request));
        // With the permission not granted, the drawer click starts the permission request intent,
        // which is taken here so a result can be fed back.
        Intent request = nextStarted(activity);
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, names);
        // The result carries the names and grant results under the extras the platform uses for
        // permission results, here a single denial.
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        idleFor(1000);
        assertNotNull(findText(activity.findViewById(android.R.id.content), "Permission was Denied"));
        IconRequestFragment fragment = (IconRequestFragment) activity.getFragmentManager().findFragmentByTag("icon_request");
        // After the denial the progress bar is hidden and no apps are loaded.
        assertEquals(View.INVISIBLE, fragment.progressBar.getVisibility());
        assertEquals(0, fragment.adapter.getItemCount());
    }

    /** Installs an app whose one activity answers MAIN/LAUNCHER, with a label and a bitmap icon. */
    private static void install(String pkg, String activity, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A package is created only on its first install, so a second activity in
        // com.android.settings joins the existing package and keeps the first label as the app
        // label.
        if (pm.getInternalMutablePackageInfo(pkg) == null) {
            PackageInfo pack = new PackageInfo();
            pack.packageName = pkg;
            pack.applicationInfo = new ApplicationInfo();
            pack.applicationInfo.packageName = pkg;
            pack.applicationInfo.nonLocalizedLabel = label;
            pm.installPackage(pack);
        }
        pm.addActivityIfNotPresent(new ComponentName(pkg, activity)).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes the activity show up among launcher activities, which the
        // request list is built from.
        pm.addIntentFilterForActivity(new ComponentName(pkg, activity), launcher);
        // A real bitmap icon is needed so the export can write a PNG for this app.
        pm.setApplicationIcon(pkg, new BitmapDrawable(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Grants the storage permission; also gives this app a bitmap icon, which Robolectric does not resolve. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This app's own icon is set too, since it appears in the list as Dew Free Theme.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(RuntimeEnvironment.getApplication().getPackageName(),
                new BitmapDrawable(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    private static IconRequestFragment openRequest(MainActivity activity) {
        clickDrawerItem(activity, activity.getString(R.string.drawer_request));
        IconRequestFragment fragment = (IconRequestFragment) activity.getFragmentManager().findFragmentByTag("icon_request");
        // loadAppsTask may still be null right after the click, so the wait covers both its
        // creation and its FINISHED status.
        idleUntil(() -> fragment.loadAppsTask != null && fragment.loadAppsTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        return fragment;
    }

    /** Drags the row showing this label sideways across the list and lets the swipe animation end. */
    private static void swipe(RecyclerView list, String label) {
        idleFor(1000);
        // The label's view is mapped to the row that contains it, and the drag starts from that
        // row's centre.
        View row = list.findContainingItemView(findText(list, label));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Offsets grow from 0 to 640 px with one event every 20 ms, and UP lands at 640 px 200 ms
        // after DOWN, making a long, fast horizontal drag.
        float[] steps = {0, 40, 80, 160, 320, 640};
        for (int i = 0; i < steps.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x + steps[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x + 640, y, 0));
        idleFor(2000);
    }

    /** Clicks the send button and returns the chooser it starts once the export is done. */
    private static Intent send(MainActivity activity) {
        activity.findViewById(R.id.fab_request).performClick();
        // The export runs asynchronously, so the chooser is polled for instead of read right after
        // the click.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    private static List<String> labels(List<IconRequestListItems> items) {
        List<String> out = new ArrayList<>();
        for (IconRequestListItems item : items) {
            out.add(item.label);
        }
        return out;
    }

    /** Entry name to content (as Latin-1 text) of every entry in the zip. */
    private static TreeMap<String, String> unzip(File zip) throws Exception {
        TreeMap<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                // ISO-8859-1 maps each byte to exactly one char, so PNG bytes survive as a string
                // whose length equals the byte count; readAllBytes reads only up to the current
                // entry's end.
                entries.put(e.getName(), new String(in.readAllBytes(), "ISO-8859-1"));
            }
        }
        return entries;
    }
}
