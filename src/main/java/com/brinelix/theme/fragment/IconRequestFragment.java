/*
 * Shows the launchable apps that the theme's appfilter does not cover yet, lets the user swipe
 * away the ones they don't want, and sends the rest as an icon request. On a fresh view it gets
 * storage permission first (on M and later, with request code 2). It then runs LoadAppFilterTask,
 * which starts LoadLaunchableAppsTask, and that task fills listItems and the adapter. When the
 * fragment is recreated, listItems is restored from the saved bundle instead. The send button
 * starts ExportRequestTask, which reads listItems and uses the static paths and zip and delete
 * helpers defined here.
 */
package com.brinelix.theme.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.ThemeApp;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.fragment.adapters.IconRequestAdapter;
import com.brinelix.theme.fragment.adapters.IconRequestListItems;
import com.brinelix.theme.util.ScrollAwareFABBehavior;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public final class IconRequestFragment extends Fragment {

    /**
     * This is resolved once, when the class loads.
     */
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * The path is built from resource strings through the application context, so that context
     * must exist before this class is first used.
     */
    public static final String iconRequestFolder = externalStorageRoot + "/"
            + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder) + "/"
            + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder) + "/"
            + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder);

    /**
     * This is the staging folder for each export: icons and appfilter.xml are written here, zipped
     * into the parent folder, then deleted.
     */
    static final String iconRequestFilesDir = iconRequestFolder + "/"
            + "files";

    public ActionMode actionMode;
    RecyclerView recyclerView;
    IconRequestAdapter adapter;
    FloatingActionButton fab;
    public ProgressBar progressBar;
    Snackbar snackbar;
    /**
     * This list is shared with the tasks: LoadLaunchableAppsTask appends to it, ListSwipeCallback
     * removes from it and ExportRequestTask reads it. It is saved and restored under the key
     * "bundle_state".
     */
    ArrayList<IconRequestListItems> listItems = new ArrayList<>();
    public LoadLaunchableAppsTask loadAppsTask;
    public LoadAppFilterTask parseTask;
    RequestListCallback listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement RequestListCallback, or this cast throws a
        // ClassCastException.
        listener = (RequestListCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2, the storage request made in onViewCreated, is handled; any other
        // code is ignored.
        switch (requestCode) {
            case 2: {
                // Loading starts only when exactly one result comes back and it is granted; an
                // empty result, as on an interrupted request, counts as denied.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    parseTask = new LoadAppFilterTask(this);
                    parseTask.execute();
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                    // The snackbar is kept in the field so that DismissSnackbarListener and
                    // onDestroyView can dismiss it.
                    snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("Dismiss", new DismissSnackbarListener(this));
                    snackbar.show();
                }
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_request_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_request));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The button is looked up in the activity's layout, not in this fragment's view.
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_request);
        progressBar = (ProgressBar) view.findViewById(R.id.request_progressSpinner);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        // This gives the send button the scroll-aware behaviour inside the coordinator layout.
        layoutParams.setBehavior(new ScrollAwareFABBehavior(getActivity(), null));
        fab.setOnClickListener(new SendRequestClickListener(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_card_request)));
        adapter = new IconRequestAdapter(getActivity());
        // Swiping a card left or right removes that app from both listItems and the adapter.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ListSwipeCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Only a fresh creation loads the lists; a recreation takes the list from the bundle and
        // skips both tasks.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                    // 2 is the request code checked in onRequestPermissionsResult.
                } else {
                    // Permission has already been granted
                    parseTask = new LoadAppFilterTask(this);
                    parseTask.execute();
                }
            } else {
                // Before M, storage permission is granted at install time, so loading starts at
                // once.
                parseTask = new LoadAppFilterTask(this);
                parseTask.execute();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            // Replaces the field with the restored list; the adapter keeps its own copy, and later
            // exports read this instance.
            listItems = savedInstanceState.getParcelableArrayList("bundle_state");
            adapter.updateItems(listItems);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the list this way requires IconRequestListItems to be Parcelable.
        outState.putParcelableArrayList("bundle_state", listItems);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only the exit gets a custom slide animation; returning null leaves the entry transition
        // at its default.
        return enter ? null : AnimatorInflater.loadAnimator(getActivity(), R.animator.fragment_slide_left_exit);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UI", "Open")
                        .setLabel("icon_request").build());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // An open action mode is finished so it does not outlive the fragment's link to the
        // activity.
        if (actionMode != null) {
            actionMode.finish();
        }
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every item is marked checked again when the view goes away.
        for (int i = 0; i < listItems.size(); i++) {
            if (!listItems.get(i).checked) {
                listItems.get(i).checked = true;
            }
        }
        // cancel(true) interrupts a running background step, and a cancelled task runs onCancelled
        // instead of onPostExecute, so its results never reach the destroyed views.
        if (loadAppsTask != null) {
            loadAppsTask.cancel(true);
        }
        if (parseTask != null) {
            parseTask.cancel(true);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Deletes depth-first: children, then nested folders, then the folder itself. The return value
     * reflects only the last delete, so it is false for a path that does not exist.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (file.delete());
    }

    /**
     * Returns true only when every entry was written and the stream closed cleanly. Failures are
     * logged and give false, as does a folder that cannot be both read and written. Entries keep
     * the top folder's name as a prefix: zipping ".../files" that holds a.png gives the entry
     * "files/a.png".
     */
    public static boolean zipFolder(String srcFolder, String destZipFile) {
        boolean result = false;

        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        File folder = new File(srcFolder);

        if (folder.canRead() && folder.canWrite()) {
            try {
                fileWriter = new FileOutputStream(destZipFile);
                zip = new ZipOutputStream(new BufferedOutputStream(fileWriter, 2048));

                addToZip(srcFolder, zip, "");

                // Closing writes the zip's central directory, so result becomes true only after
                // this succeeds.
                zip.close();
                result = true;
            } catch (FileNotFoundException e) {
                Crashlytics.getInstance().core.logException(e);
            } catch (IOException e) {
                Crashlytics.getInstance().core.logException(e);
            } finally {
                // Closes the file after a failure too; closing a closed stream does nothing.
                try {
                    if (zip != null) {
                        zip.close();
                    } else if (fileWriter != null) {
                        fileWriter.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Recurses through folders and adds one entry for each regular file, with the path relative to
     * the first folder passed in.
     */
    private static void addToZip(String path, ZipOutputStream zip, String parentDir) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            byte[] data = new byte[1024];
            // The list is null for a regular file, and it is read only in the folder branch.
            String[] files = file.list();

            if (file.isFile()) {
                FileInputStream fin = new FileInputStream(file.getAbsolutePath());

                try {
                    zip.putNextEntry(new ZipEntry(parentDir + file.getName()));
                    int count;

                    while ((count = fin.read(data)) > 0) {
                        zip.write(data, 0, count);
                    }
                } catch (ZipException z) {
                    Crashlytics.getInstance().core.logException(z);
                } finally {
                    if (zip != null) {
                        zip.closeEntry();
                    }

                    fin.close();
                }
            } else if (files.length > 0) {
                for (String part : files) {
                    addToZip(path + "/" + part, zip, parentDir + file.getName() + "/");
                }
            }
        }
    }
}
