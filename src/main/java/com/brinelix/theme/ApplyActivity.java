/*
 * Shows the details screen for one launcher, picked by the title passed in the starting intent.
 * onCreate matches that title against parallel resource arrays, and the matching index supplies
 * the package, hero image, colour, install status and the help texts that become cards in a
 * RecyclerView. The chosen colour goes to the collapsing toolbar and to the system bars: through
 * tint views up to KitKat, and through window colours on later versions. Back and Up share one
 * exit path. When expanded is set they expand the app bar and add a listener; otherwise they hide
 * the fab and post a delayed runnable.
 */
package com.brinelix.theme;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.afollestad.materialdialogs.Theme;
import com.systembar.tint.SystemBarTinter;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.fragment.adapters.LabelValue;
import com.brinelix.theme.fragment.adapters.TitleContentAdapter;
import com.brinelix.theme.util.LauncherThemer;
import com.brinelix.theme.util.ThemePrefs;

import java.util.ArrayList;

/**
 * Theme Apply Activity
 */
public class ApplyActivity extends AppCompatActivity {

    ImageView backdrop;
    RecyclerView recyclerView;
    FloatingActionButton fab;
    protected Handler handler = new Handler();
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    /**
     * packageName stays null when no entry in launcher_titles equals name.
     */
    String name, packageName;
    /**
     * expanded is unboxed in onBackPressed and onOptionsItemSelected, so it must hold a value
     * before either runs.
     */
    Boolean installed, expanded;
    /**
     * Filled only in onCreate, five entries per matching title, and handed to the adapter once the
     * loop ends.
     */
    final ArrayList<LabelValue> cards = new ArrayList<LabelValue>();

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflate our UI from its XML layout description.
        setContentView(R.layout.activity_apply);

        // Get intent
        Intent intent = getIntent();
        // The title loop calls name.equals, so the starting intent is expected to carry this
        // extra.
        name = intent.getStringExtra("extra_name");
        installed = intent.getBooleanExtra("extra_installed", false);

        // Load the ActionBar hero image
        backdrop = (ImageView) findViewById(R.id.backdrop);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Init Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Up to API 19 the status bar can only be made translucent, so the window gets that flag
        // and tint views are enabled for both bars. The colour itself is applied later, inside the
        // matching-title branch.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);

            SystemBarTintManager tinter = new SystemBarTintManager(this);
            tinter.setStatusBarTintEnabled(true);
            tinter.setNavigationBarTintEnabled(true);
        }

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) findViewById(R.id.appbar);

        appBar.addOnOffsetChangedListener(new ApplyOffsetChangedListener(this));

        collapsingToolbar.setTitle(name);

        // Get items from Launchers arrays
        final String[] titles = getResources().getStringArray(R.array.launcher_titles);
        final String[] packages = getResources().getStringArray(R.array.launcher_packages);
        final String[] about = getResources().getStringArray(R.array.launcher_about);
        final String[] icons = getResources().getStringArray(R.array.launcher_help_icons);
        final String[] wallpaper = getResources().getStringArray(R.array.launcher_help_wallpaper);
        final String[] folders = getResources().getStringArray(R.array.launcher_help_folders);
        final TypedArray launcher_icons = getResources().obtainTypedArray(R.array.launcher_icons);

        // Load our floatingActionButton
        fab = (FloatingActionButton) findViewById(R.id.fab1);

        // Fallback colour, kept only if the matched title hits none of the branches below; with no
        // matching title at all it is never applied anywhere.
        int color = getResources().getColor(R.color.accent);

        // Populate the cards
        for (int i = 0; i < titles.length; i++) {

            // Every index whose title equals name runs this block. A repeated title would append a
            // second set of five cards, and the later entry's image and colour would win.
            if (name.equals(titles[i])) {
                packageName = packages[i];

                Resources res = getResources();
                // getResourceId returns -1 when entry i is not a resource reference.
                backdrop.setImageResource(launcher_icons.getResourceId(i, -1));

                // Titles are compared with the localised launcher strings, and some pairs share
                // one colour. For example, name equal to launcher_ninepro picks R.color.Nine, the
                // same as launcher_nine; lucidpro and smartpro likewise reuse Lucid and Smart.
                if (titles[i].equals(getString(R.string.launcher_action))) {
                    color = res.getColor(R.color.Action);
                } else if (titles[i].equals(getString(R.string.launcher_adw))) {
                    color = res.getColor(R.color.ADW);
                } else if (titles[i].equals(getString(R.string.launcher_adwex))) {
                    color = res.getColor(R.color.ADWEX);
                } else if (titles[i].equals(getString(R.string.launcher_apex))) {
                    color = res.getColor(R.color.Apex);
                } else if (titles[i].equals(getString(R.string.launcher_atom))) {
                    color = res.getColor(R.color.Atom);
                } else if (titles[i].equals(getString(R.string.launcher_aviate))) {
                    color = res.getColor(R.color.Aviate);
                } else if (titles[i].equals(getString(R.string.launcher_cm12))) {
                    color = res.getColor(R.color.CM12);
                } else if (titles[i].equals(getString(R.string.launcher_go))) {
                    color = res.getColor(R.color.GO);
                } else if (titles[i].equals(getString(R.string.launcher_inspire))) {
                    color = res.getColor(R.color.Inspire);
                } else if (titles[i].equals(getString(R.string.launcher_kk))) {
                    color = res.getColor(R.color.KK);
                } else if (titles[i].equals(getString(R.string.launcher_lucid))) {
                    color = res.getColor(R.color.Lucid);
                } else if (titles[i].equals(getString(R.string.launcher_lucidpro))) {
                    color = res.getColor(R.color.Lucid);
                } else if (titles[i].equals(getString(R.string.launcher_next))) {
                    color = res.getColor(R.color.Next);
                }  else if (titles[i].equals(getString(R.string.launcher_nine))) {
                    color = res.getColor(R.color.Nine);
                }  else if (titles[i].equals(getString(R.string.launcher_ninepro))) {
                    color = res.getColor(R.color.Nine);
                }  else if (titles[i].equals(getString(R.string.launcher_nova))) {
                    color = res.getColor(R.color.Nova);
                }  else if (titles[i].equals(getString(R.string.launcher_solo))) {
                    color = res.getColor(R.color.Solo);
                }  else if (titles[i].equals(getString(R.string.launcher_smart))) {
                    color = res.getColor(R.color.Smart);
                }  else if (titles[i].equals(getString(R.string.launcher_smartpro))) {
                    color = res.getColor(R.color.Smart);
                } else if (titles[i].equals(getString(R.string.launcher_themer))) {
                    color = res.getColor(R.color.Themer);
                } else if (titles[i].equals(getString(R.string.launcher_tsf))) {
                    color = res.getColor(R.color.TSF);
                } else if (titles[i].equals(getString(R.string.launcher_unicon))) {
                    color = res.getColor(R.color.Unicon);
                }

                // Update status bar colors based on API version
                collapsingToolbar.setBackgroundColor(color);
                // The same API split as above. The older path paints the tint views, checking
                // hasNavBar and hasStatusBar first because a device may lack those bars.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    SystemBarTinter tinter = new SystemBarTinter(this);
                    tinter.setStatusBarTintEnabled(true);
                    tinter.tintEnabled = true;
                    if (tinter.hasNavBar) {
                        tinter.navBarView.setVisibility(View.VISIBLE);
                    }
                    if (tinter.hasStatusBar) {
                        tinter.statusBarView.setBackgroundColor(color);
                    }
                    if (tinter.hasNavBar) {
                        tinter.navBarView.setBackgroundColor(color);
                    }
                } else {
                    Window window = getWindow();
                    // setStatusBarColor only shows once the translucent flag is cleared and the
                    // window draws its own system bar backgrounds, so these two calls must come
                    // first.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                    window.setNavigationBarColor(color);
                }
                // The scrim matches the background, so the collapsed toolbar keeps the same
                // colour.
                collapsingToolbar.setContentScrimColor(color);

                // Check launcher install status
                LabelValue info;
                String installStatus = LauncherThemer.getInstallStatus(this, packages[i]);
                // Only an exact match with R.string.installed counts as installed. Any other
                // status string gives the download icon and the not-installed card.
                if (installStatus.equals(getString(R.string.installed))) {
                    // Installed
                    fab.setImageResource(R.drawable.app_ic_drawer_apply);
                    info = new LabelValue(getResources().getString(R.string.launcher_installed),
                            getResources().getString(R.string.launcher_installed_note));
                } else {
                    // Not installed
                    fab.setImageResource(R.drawable.app_fab_download);
                    info = new LabelValue(getResources().getString(R.string.launcher_notinstalled),
                            getResources().getString(R.string.launcher_notinstalled_note));

                }
                // Card order is fixed: install status first, then about, icons, wallpaper and
                // folders, each text taken from index i of its array.
                cards.add(info);
                LabelValue cardAbout = new LabelValue(getString(R.string.launcher_card_title2), about[i]);
                cards.add(cardAbout);
                LabelValue cardIcons = new LabelValue(getString(R.string.launcher_card_title3), icons[i]);
                cards.add(cardIcons);
                LabelValue cardWallpaper = new LabelValue(getString(R.string.launcher_card_title4), wallpaper[i]);
                cards.add(cardWallpaper);
                LabelValue cardFolders = new LabelValue(getString(R.string.launcher_card_title5), folders[i]);
                cards.add(cardFolders);
            }
        }

        // After the loop cards holds either zero entries or a multiple of five, and the adapter
        // receives it in that state.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        TitleContentAdapter mCardAdapter = new TitleContentAdapter(this);
        mCardAdapter.setDataSet(cards);
        recyclerView.setAdapter(mCardAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Recycled only after the loop, because getResourceId is still read inside it.
        launcher_icons.recycle();

        fab.setOnClickListener(new LauncherClickListener(this));

        // A local Handler separate from the handler field, used only for the delayed fab runnable
        // 500 ms after setup.
        Handler handler = new Handler();
        handler.postDelayed(new ShowApplyFabRunnable(this), 500);

    }

    @Override
    public void onBackPressed() {
        // Expanded state takes priority: the first press only expands the app bar and registers
        // AppBarHideListener instead of leaving.
        if (expanded) {
            appBar.setExpanded(true, true);
            appBar.addOnOffsetChangedListener(new AppBarHideListener(this));
        } else {
            fab.hide();
            // The fab is hidden first and the runnable waits 200 ms; the Up button below uses 150
            // ms.
            handler.postDelayed(new ApplyRunnable(this), 200);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the home item, marking it handled; every other item takes its result from
        // the base class.
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (expanded) {
                    appBar.setExpanded(true, true);
                    // Mirrors onBackPressed, but registers AppBarShowListener for this case.
                    appBar.addOnOffsetChangedListener(new AppBarShowListener(this));
                } else {
                    fab.hide();
                    handler.postDelayed(new ApplyDelayedRunnable(this), 150);
                }
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    /**
     * Leaves the screen through the activity's own back handling, after the fab has hidden.
     */
    final void applyTheme() {
        // Calls the base class directly, so the overridden onBackPressed with its app-bar and fab
        // logic does not run again.
        super.onBackPressed();
    }

    final int getDialogTheme() {
        // A mode of 0 gives Theme.LIGHT; any other value gives Theme.DARK.
        return ThemePrefs.resolveThemeMode(this) == 0 ?
                Theme.LIGHT : Theme.DARK;
    }
}
