/*
 * Starts the process and provides static storage helpers. onCreate chooses the night mode, starts
 * crash reporting, and picks the image cache folder: the external theme cache folder if storage is
 * mounted and permitted, otherwise the internal cache. It then initializes analytics, sends the
 * wallpaper manifest request asynchronously, sends a command to the art source service, configures
 * the image loader once, and starts the icon font load task. Most static helpers read appContext,
 * which is set at the start of onCreate, so they need the Application to have been created first.
 * The helpers measure and delete the wallpaper and cache folders and open the icon database.
 */
package com.brinelix.theme;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatDelegate;

import com.a.a.b.a_2;
import com.a.a.b.e_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.crashlytics.android.Crashlytics;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconDatabase;
import com.brinelix.theme.core.icon.IconLoadTask;
import com.brinelix.theme.core.icon.IconManager;
import com.brinelix.theme.muzei.ArtSource;
import com.brinelix.theme.util.ThemePrefs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.HttpGet;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.File;

/**
 * General {@link Application} class.  Initializes analytics in {@link #onCreate()}.
 */
public class ThemeApp extends Application {

    private final String tag = "ThemeApp";

    /**
     * Assigned first in onCreate; loadWallpaperManifest, getDatabase, getContext and the
     * folder-size and wallpaper-clearing helpers read it, while clearCache uses its own context
     * argument.
     */
    private static Context appContext;

    /**
     * Process-wide loader; onCreate configures it only once, behind the isInited check.
     */
    protected static f_2 imageLoader = f_2.getInstance();

    /**
     * Holds the disk cache folder chosen in onCreate. A local variable with the same name shadows
     * it there, so assignments to the field go through this.
     */
    private File cacheDir;

    @Override
    public void onCreate () {
        super.onCreate();
        appContext = getApplicationContext();
        // Theme type from resources, else from the user's preference
        if (getResources().getInteger(R.integer.themetype) == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (getResources().getInteger(R.integer.themetype) == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (ThemePrefs.getAppTheme(this) == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (ThemePrefs.getAppTheme(this) == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
        }

        // Crashlytics
        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());

        // Find the external storage folder
        File cacheDir = null;
        // Relative path main/theme/cache under the external storage root; getCacheSize and
        // clearCache rebuild the same three-part path.
        String cacheExternalFolder =
                appContext.getResources().getString(R.string.main_external_storage_folder)
                +"/"+ appContext.getResources().getString(R.string.theme_external_storage_folder)
                +"/"+ appContext.getResources().getString(R.string.cache_external_storage_folder);
        // The external folder is chosen only when storage is mounted and the
        // hasExternalStoragePermission check passes; otherwise cacheDir stays null.
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState()) && com.a.a.c.h.hasExternalStoragePermission(appContext)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), cacheExternalFolder);
        }
        // mkdirs returns false for a folder that already exists, so exists() is checked first.
        // Only a real failure to create the folder falls back to the internal cache.
        if (cacheDir != null && (cacheDir.exists() || cacheDir.mkdirs())) {
            this.cacheDir = cacheDir; // The externalCache folder exists
        } else {
            this.cacheDir = appContext.getCacheDir(); // Default Cache folder
        }

        // Google Analytics
        AnalyticsTrackers.initialize(this);

        // Request the wallpaper manifest
        loadWallpaperManifest();

        // Send a command to the Muzei art source
        Intent intent = new Intent(this, ArtSource.class);
        // The action and extra keys follow the Muzei API, and ArtSource receives the command as a
        // started service.
        intent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        intent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        this.startService(intent);

        // Universal Image Loader (UIL)
        // Create global configuration and initialize ImageLoader with this config
        Context context = getApplicationContext();
        // Prevents the loader from being configured a second time in the same process.
        if (!imageLoader.isInited()) {

            // Display options
            e_2 defaultOptions = new e_2();
            defaultOptions.resetViewBeforeLoading = false; // reset view before loading
            defaultOptions.cacheInMemory = true; // cache in memory
            defaultOptions.cacheOnDisk = true; // cache on disk
            // NONE decodes images at their full size, with no subsampling.
            defaultOptions.imageScaleType = ImageScaleType.NONE;
            Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
            if (bitmapConfig == null) {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            defaultOptions.decodingOptions.inPreferredConfig = bitmapConfig;
            // Placeholder images
            defaultOptions.imageResForEmptyUri = R.drawable.app_ic_wallpaper_placeholder;
            defaultOptions.imageResOnLoading = R.drawable.app_ic_wallpaper_placeholder;
            defaultOptions.imageResOnFail = R.drawable.app_ic_wallpaper_placeholder;

            // Configuration
            com.a.a.b.i config = new com.a.a.b.i(context);
            // Thread pool size
            if (config.taskExecutor != null || config.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // Three worker threads, which both executors created below will use.
            config.threadPoolSize = 3;
            // Thread priority
            if (config.taskExecutor != null || config.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.threadPriority = 3;
            // Disk cache in the chosen cache folder
            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(this.cacheDir);
            if (config.diskCacheSize > 0L || config.diskCacheFileCount > 0) {
                L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (config.diskCacheFileNameGenerator != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.diskCache = diskCache;
            // Disk cache file name generator
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            if (config.diskCache != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.diskCacheFileNameGenerator = fileNameGenerator;
            // Tasks processing order
            int processingOrder = com.a.a.b.a.h.FIFO;
            if (config.taskExecutor != null || config.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.tasksProcessingType = processingOrder;
            // writeLogs is also passed to the BaseImageDecoder created below, so decoding is
            // logged too.
            config.writeLogs = true; // debug logs
            // These become the defaults for every displayImage call that passes null options,
            // which WallpaperFullActivity does.
            config.defaultDisplayImageOptions = defaultOptions.build();

            f_2 loader = f_2.getInstance();

            // Fill in the remaining defaults
            if (config.taskExecutor == null) {
                config.taskExecutor = a_2.createExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingType);
            } else {
                config.customExecutor = true;
            }
            if (config.taskExecutorForCachedImages == null) {
                config.taskExecutorForCachedImages = a_2.createExecutor(config.threadPoolSize, config.threadPriority, config.tasksProcessingType);
            } else {
                config.customExecutorForCachedImages = true;
            }
            // Skipped on this path because diskCache was set above.
            if (config.diskCache == null) {
                if (config.diskCacheFileNameGenerator == null) {
                    config.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
                }
                config.diskCache = DefaultConfigurationFactory.createDiskCache(config.context, config.diskCacheFileNameGenerator, config.diskCacheSize, config.diskCacheFileCount);
            }
            if (config.memoryCache == null) {
                Context configContext = config.context;
                int memoryCacheSize = config.memoryCacheSize;
                // A size of 0 means one eighth of the heap limit. For example, a memory class of
                // 192 MB gives 192 * 1048576 / 8 = 25165824 bytes, or 24 MB.
                if (memoryCacheSize == 0) {
                    // An eighth of the app's memory class
                    ActivityManager activityManager =
                            (ActivityManager) configContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    // FLAG_LARGE_HEAP and getLargeMemoryClass exist only from API 11, and the
                    // larger limit applies only when the app asks for a large heap.
                    boolean largeHeap = Build.VERSION.SDK_INT >= 11
                            && (configContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                    if (largeHeap) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    memoryCacheSize = memoryClass * 1048576 / 8;
                }
                config.memoryCache = new LruMemoryCache(memoryCacheSize);
            }
            // When set, the LRU cache is wrapped so that a new entry replaces existing ones whose
            // keys the supplied comparator treats as equal.
            if (config.denyCacheImageMultipleSizesInMemory) {
                config.memoryCache = new FuzzyKeyMemoryCache(config.memoryCache, new com.a.a.c.g());
            }
            if (config.downloader == null) {
                config.downloader = new BaseImageDownloader(config.context);
            }
            if (config.decoder == null) {
                config.decoder = new BaseImageDecoder(config.writeLogs);
            }
            if (config.defaultDisplayImageOptions == null) {
                config.defaultDisplayImageOptions = new e_2().build();
            }

            // Initialize ImageLoader with configuration
            loader.init(new g_2(config, (byte) 0));
        }

        // Icon font
        (IconManager.loadTask = new IconLoadTask()).context = appContext;
        IconManager.loadTask.execute();
    }

    /**
     * Sets the default night mode for the application.
     */
    public static void setDefaultNightMode(int defaultNightMode) {
        // Replaces, for the whole process, the mode chosen in onCreate.
        AppCompatDelegate.setDefaultNightMode(defaultNightMode);
    }

    /**
     * Requests the wallpaper manifest; the response goes to {@link WallpaperListHandler}.
     */
    static public void loadWallpaperManifest () {
        // A new client is created on each call, and the GET is built and submitted on that
        // client's own thread pool; the response goes to WallpaperListHandler.
        AsyncHttpClient client = new AsyncHttpClient();
        // Always uses the xxhdpi manifest URL, whatever the device density.
        String url = appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        ResponseHandlerInterface handler = new WallpaperListHandler();
        DefaultHttpClient httpClient = client.httpClient;
        HttpContext httpContext = client.httpContext;
        HttpUriRequest request =
                new HttpGet(AsyncHttpClient.getUrlWithQueryString(client.isUrlEncodingEnabled, url));
        // The check rejects a handler in synchronous mode that does not use the pool thread.
        if (handler.getUseSynchronousMode() && !handler.getUsePoolThread()) {
            throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
        }
        // The handler gets the request headers and URI before submission, so its callbacks can
        // read them.
        handler.setRequestHeaders(request.getAllHeaders());
        handler.setRequestURI(request.getURI());
        AsyncHttpRequest requestRunnable =
                new AsyncHttpRequest(httpClient, httpContext, request, handler);
        client.threadPool.submit(requestRunnable);
        new RequestHandle(requestRunnable);
    }

    /**
     * @return A readable icon database.
     */
    public static SQLiteDatabase getDatabase() {
        // Opens the icon database through its singleton; appContext must already be set.
        return IconDatabase.getInstance(appContext).getReadableDatabase();
    }

    /**
     * Return the Context.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * @return The total size of the files in the wallpaper folder.
     */
    public static long getWallpaperFolderSize() {
        // Same main/theme path as the cache folder, but with the wallpaper subfolder.
        String wpFolder = appContext.getResources().getString(R.string.main_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder);
        File wallpaperDir = new File(android.os.Environment.getExternalStorageDirectory(), wpFolder);
        File[] filesDir = wallpaperDir.listFiles();
        long size = 0;
        // listFiles returns null when the folder is missing or unreadable, which gives 0. Only
        // top-level entries are summed: files of 1000 and 2500 bytes give 3500, and a subfolder
        // adds its own entry length, not its contents.
        if (filesDir != null) {
            for (File f : filesDir) {
                size+=f.length();
            }
        }
        return size;
    }

    /**
     * Deletes the wallpaper folder itself along with its contents; saveWallpaper creates it again
     * with mkdirs. Any exception is logged to Crashlytics and not passed on.
     */
    public static void clearWallpaperFolder() {
        try {
            String wpFolder = appContext.getResources().getString(R.string.main_external_storage_folder)
                    + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                    + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder);
            File wallpaperDir = new File(android.os.Environment.getExternalStorageDirectory(), wpFolder);
            if (wallpaperDir.isDirectory()) {
                deleteRecursive(wallpaperDir);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Clears the internal and external cache folders and the image loader's caches.
     */
    public static void clearCache(Context context) {
        // Both cache folders are deleted along with their contents, not just emptied. Because they
        // share one try, an exception while clearing the internal folder skips the external one.
        try {
            File app_cache = context.getCacheDir();
            if (app_cache != null && app_cache.isDirectory()) {
                deleteRecursive(app_cache);
            }

            String cacheFolder = context.getResources().getString(R.string.main_external_storage_folder)
                    + "/" + context.getResources().getString(R.string.theme_external_storage_folder)
                    + "/" + context.getResources().getString(R.string.cache_external_storage_folder);
            File cacheDir = new File(android.os.Environment.getExternalStorageDirectory(), cacheFolder);
            if (cacheDir.isDirectory()) {
                deleteRecursive(cacheDir);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Clear the image loader's caches
        if (f_2.getInstance().isInited()) {
            f_2.getInstance().clearMemoryCache();
            f_2.getInstance().clearDiskCache();
        }
    }

    /**
     * Adds the lengths of the top-level entries in the internal cache folder and in the external
     * cache folder. A missing external folder counts as 0, and the contents of subfolders are not
     * counted.
     */
    public static long getCacheSize() {
        long sizeInternal = 0;
        File[] fileArrayInternal = appContext.getCacheDir().listFiles();
        for (File f : fileArrayInternal) {
            sizeInternal += f. length ();
        }

        long sizeExternal = 0;
        String cacheFolder = appContext.getResources().getString(R.string.main_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder)
                + "/" + appContext.getResources().getString(R.string.cache_external_storage_folder);
        File cacheFolderExternal = new File(android.os.Environment.getExternalStorageDirectory(), cacheFolder);
        File[] fileArrayExternal = cacheFolderExternal.listFiles();
        if (fileArrayExternal != null) {
            for (File f : fileArrayExternal) {
                sizeExternal += f. length ();
            }
        }

        return sizeInternal+sizeExternal;
    }

    /**
     * Deletes depth-first: every child goes before its parent. The first child that fails stops
     * the walk and returns false, leaving the remaining entries in place; a plain file is just
     * deleted.
     */
    private static boolean deleteRecursive(File sourceLocation) {
        if (sourceLocation != null && sourceLocation.isDirectory()) {
            for (String aChildren : sourceLocation.list()) {
                if(!deleteRecursive(new File(sourceLocation, aChildren))) {
                    return false; // Something went wrong
                }
            }

        }
        return sourceLocation.delete();
    }
}
