// Stand-in for Universal Image Loader 1.9.5 utils.StorageUtils' external storage permission check.
package com.a.a.c;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    /** True when the app may write external storage. */
    public static boolean hasExternalStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
