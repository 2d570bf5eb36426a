/*
 * Hosts the theme app's main screen: a toolbar, a navigation drawer and one content frame into
 * which each section's fragment is placed over a fixed home fragment. Drawer clicks arrive in
 * a(View, item), which branches on the item identifier to showFragment, to an outside activity or
 * to a dialog. Back presses and the Home item both go through handleBackStack, which returns the
 * screen to home and resets selectedItemId, the title and the floating buttons. The action bar
 * title serves as the record of the current section, because handleBackStack and
 * updateFabVisibility compare it with drawer strings. Incoming intents for search results,
 * wallpaper setting and icon picking are routed through handleIntent, both at creation and on
 * onNewIntent.
 */
package com.brinelix.theme;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconApplier;
import com.brinelix.theme.core.icon.IconCache;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.core.wallpaper.ConnectivityChecker;
import com.brinelix.theme.core.wallpaper.WallpaperData;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.brinelix.theme.dialog.IconDialog;
import com.brinelix.theme.dialog.IconProgressDialog;
import com.brinelix.theme.fragment.ContactFragment;
import com.brinelix.theme.fragment.HomeFragment;
import com.brinelix.theme.fragment.IconRequestFragment;
import com.brinelix.theme.fragment.IconsFragment;
import com.brinelix.theme.fragment.LauncherFragment;
import com.brinelix.theme.fragment.LauncherListFragment;
import com.brinelix.theme.fragment.LoadingFragment;
import com.brinelix.theme.fragment.LoadingViewFragment;
import com.brinelix.theme.fragment.RequestListCallback;
import com.brinelix.theme.fragment.WallpaperListFragment;
import com.brinelix.theme.fragment.WallpaperRetryFragment;
import com.brinelix.theme.util.BuildUtil;
import com.brinelix.theme.util.ThemePrefs;
import com.brinelix.theme.util.iab.DonateActivity;

import java.util.ArrayList;

/**
 * The drawer item click listener is onItemClick(View, item). RequestListCallback is served by
 * onPreparing and onContentReady, which open the request progress dialog and then the mail
 * chooser.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements Drawer.OnDrawerItemClickListener, RequestListCallback {
    private AccountHeader accountHeader;
    public Drawer drawer;
    /**
     * Static, so it outlives this instance. It is filled from the first entry of
     * WallpaperRepository.wallpapers when the wallpaper section opens, saved under
     * LIST_CACHE_KEY, and read back in onCreate when state is restored.
     */
    public static WallpaperData currentWallpaper;
    /**
     * Set in onCreate and used as the context for the connectivity check and the no-connection
     * dialog.
     */
    public static Activity currentActivity;
    /**
     * Installed on the app bar so that removing tabLayout is animated. Its start delay is changed
     * before each removal: 550 ms when going back from icons, 250 ms when leaving icons for
     * another section.
     */
    LayoutTransition layoutTransition;

    //Views
    CoordinatorLayout snackbarBase;
    ProgressBar progressSpinner;
    FloatingActionButton requestFab;
    FloatingActionButton contactFab;
    public Toolbar toolbar;

    /**
     * Holds the list taken from WallpaperRepository.wallpapers when the wallpaper section is
     * opened.
     */
    public ArrayList<WallpaperData> wallpapers;
    public AppBarLayout appBar;
    public TabLayout tabLayout;

    /**
     * Read before a section change to decide whether the app bar must be expanded first. A Boolean
     * object, so it is unboxed at each of those checks.
     */
    Boolean isCollapsed;

    //Constants
    private final String TAG = "MainActivity";
    /**
     * Taken during field initialisation. It is used for back stack counts in the back handling and
     * as the host for the request progress dialog, while showFragment asks super for its own
     * manager.
     */
    public FragmentManager fragmentManager = getFragmentManager();
    public android.support.v7.app.ActionBar actionBar;
    private final String LIST_CACHE_KEY = "list_cache";
    /**
     * delayHandler runs the 3 second loading delays started by handleIntent. uiHandler runs the
     * shorter delays for drawer and back animations.
     */
    private Handler delayHandler = new Handler();
    Handler uiHandler = new Handler();
    /**
     * Starts at 100, the Home item. Identifiers 100 to 500 open a section in the content frame,
     * and 600 to 604 start an outside action.
     */
    public Long selectedItemId = 100L;
    /**
     * Becomes true when the user leaves the icons section (400) through the drawer. This makes
     * showFragment remove the tab layout and delay the pop and the commit.
     */
    Boolean tabHidden = false;


    //Keys
    private String SELECTED_ID_KEY = "state_selected";
    /**
     * The bundle keys for the selected drawer identifier and the title. Both are written in
     * onSaveInstanceState and read in onRestoreInstanceState.
     */
    private String SELECTED_TITLE_KEY = "state_selected_title";


    //region Lifecycle Events
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_frame);

        //Use the toolbar as the action bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed first so that actionBar can be read back from the delegate just
        // below. Every later title change writes through actionBar.
        setSupportActionBar(toolbar);
        actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Make the status bar translucent and tint the system bars on KitKat and below
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            SystemBarTintManager navBarTintMain = new SystemBarTintManager(this);
            navBarTintMain.setStatusBarTintEnabled(true);
            navBarTintMain.setNavigationBarTintEnabled(true);
        }


        //Relate FABs
        progressSpinner = (ProgressBar) findViewById(R.id.base_progressSpinner);
        requestFab = (FloatingActionButton) findViewById(R.id.fab_request);
        contactFab = (FloatingActionButton) findViewById(R.id.fab_contact);
        snackbarBase = (CoordinatorLayout) findViewById(R.id.main_content);

        appBar = (AppBarLayout) findViewById(R.id.appbar);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        //Add Appbar offset listener
        appBar.addOnOffsetChangedListener(new MainAppBarOffsetListener(this));

        // The tab layout starts out detached from the app bar. handleBackStack and showFragment
        // remove it again each time the user leaves the icons section.
        layoutTransition = new LayoutTransition();
        appBar.setLayoutTransition(layoutTransition);
        appBar.removeView(tabLayout);
        currentActivity = this;

        //build the account header
        final ProfileDrawerItem profile = new ProfileDrawerItem().withName(getString(R.string.app_name)).m();

        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .a()
                .b()
                .c()
                .withSavedInstance(savedInstanceState)
                .addProfiles(profile)
                .e()
                .d()
                .build();

        //Color
        final int iconColor = ThemePrefs.resolveThemeMode(this) == 0 ? R.color.icon_drawer_light : R.color.icon_drawer_dark;

        //build the actual drawer
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .b()
                .a()
                .withAccountHeader(accountHeader)
                .addDrawerItems(new PrimaryDrawerItem().withName(R.string.drawer_home).withIcon(R.drawable.app_ic_drawer_home).withIconColorRes(iconColor).e_().withIdentifier(100L).withSelectable(true),
                        new PrimaryDrawerItem().withName(R.string.drawer_launcher).withIcon(R.drawable.app_ic_drawer_apply).withIconColorRes(iconColor).e_().withIdentifier(200L).withSelectable(true),
                        new PrimaryDrawerItem().withName(R.string.drawer_wallpaper).withIcon(R.drawable.app_ic_drawer_wallpaper).withIconColorRes(iconColor).e_().withIdentifier(300L).withSelectable(true),
                        new PrimaryDrawerItem().withName(R.string.drawer_icons).withIcon(R.drawable.app_ic_drawer_icons).withIconColorRes(iconColor).e_().withIdentifier(400L).withSelectable(true),
                        new PrimaryDrawerItem().withName(R.string.drawer_request).withIcon(R.drawable.app_ic_drawer_request).withIconColorRes(iconColor).e_().withIdentifier(500L).withSelectable(true),
                        new DividerDrawerItem(),
                        new SecondaryDrawerItem().withName(R.string.drawer_donate).withIcon(R.drawable.app_ic_drawer_donate).withIconColorRes(iconColor).e_().withIdentifier(600L).withSelectable(false),
                        new SecondaryDrawerItem().withName(R.string.drawer_rate).withIcon(R.drawable.app_ic_drawer_rate).withIconColorRes(iconColor).e_().withIdentifier(601L).withSelectable(false),
                        new SecondaryDrawerItem().withName(R.string.drawer_share).withIcon(R.drawable.app_ic_drawer_share).withIconColorRes(iconColor).e_().withIdentifier(602L).withSelectable(false),
                        new SecondaryDrawerItem().withName(R.string.drawer_social).withIcon(R.drawable.app_ic_drawer_social).withIconColorRes(iconColor).e_().withIdentifier(603L).withSelectable(true),
                        new SecondaryDrawerItem().withName(R.string.drawer_settings).withIcon(R.drawable.app_ic_drawer_settings).withIconColorRes(iconColor).e_().withIdentifier(604L).withSelectable(false)

                )
                .withOnDrawerListener(new KeyboardHidingDrawerListener(this))
                .withOnDrawerItemClickListener(this)
                .withSavedInstance(savedInstanceState)
                .g()
                .build();

        // A fresh start places home with replace and no back stack entry. Because of this, home
        // always sits at back stack count 0, and handleBackStack returns true only there.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment(), "home").commit();
            actionBar.setTitle(getString(R.string.drawer_home));
            updateFabVisibility(getString(R.string.drawer_home));
        } else {
            //Restore the last wallpaper list
            currentWallpaper = (WallpaperData) savedInstanceState.get(LIST_CACHE_KEY);
        }

        //Check the license intent
        int licensedKey = getIntent().getIntExtra("LICENSED", 0);
        if (licensedKey == 1) {
            Toast.makeText(this, getString(R.string.licensed), Toast.LENGTH_LONG).show();
        }
        // The launching intent goes through the same handling that onNewIntent uses later.
        handleIntent(getIntent());
    }

    @Override
    public void onStart() {
        super.onStart();
        //Report the screen name to analytics
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP).set("&cd", "MainActivity");
    }

    //Postpone the enter transition on 5.0+
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API level 21 and up, the enter transition is postponed when the user comes back
            // from another activity. Below that level, only super runs.
            this.postponeEnterTransition();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The wallpaper is stored only when present. The restore in onCreate then reads null under
        // the same key.
        if (currentWallpaper != null) {
            outState.putSerializable(LIST_CACHE_KEY, currentWallpaper);
        }
        Integer backstackCount = fragmentManager.getBackStackEntryCount();
        "Backstack ".concat(Integer.toString(backstackCount));
        // The drawer's state is written into the bundle first. The selected identifier and the
        // current title are then added to the returned bundle, and that bundle is what reaches
        // super.
        Bundle newBundle = drawer.saveInstanceState(outState);
        newBundle.putLong(SELECTED_ID_KEY, selectedItemId);
        newBundle.putString(SELECTED_TITLE_KEY, String.valueOf(actionBar.getTitle()));
        super.onSaveInstanceState(newBundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing title falls back to "Home". The same restored title then decides the floating
        // buttons through updateFabVisibility.
        actionBar.setTitle(savedInstanceState.getString(SELECTED_TITLE_KEY, "Home"));
        updateFabVisibility(savedInstanceState.getString(SELECTED_TITLE_KEY, "Home"));
        // Restored after super, so the next drawer click compares against the section that was
        // saved. It defaults to 100, the Home item.
        selectedItemId = savedInstanceState.getLong(SELECTED_ID_KEY, 100L);
        "Backstack ".concat(Integer.toString(fragmentManager.getBackStackEntryCount()));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    //endregion

    //region Navigation Events
    //Navigation drawer touch handler
    @Override
    public final boolean onItemClick(final View view, final IDrawerItem iDrawerItem) {
        boolean backstackSuccess;

        // Re-selecting the current section below 500 returns true without navigating: with
        // selectedItemId 300, tapping item 300 again only calls drawer.closeDrawer(). The request item (500)
        // and the action items always run again.
        if (selectedItemId == iDrawerItem.getIdentifier() & selectedItemId < 500) {
            drawer.closeDrawer();
            backstackSuccess = true;
        } else {
            // Leaving icons sets tabHidden so that the next showFragment takes its delayed,
            // tab-removing path.
            if (selectedItemId == 400) {
                tabHidden = true;
            }
            // Updated for every item, including the action items 600 to 604. After Share, for
            // example, selectedItemId is 602.
            selectedItemId = iDrawerItem.getIdentifier();
            if (iDrawerItem.getIdentifier() == 100) {
                //Home selected
                backstackSuccess = handleBackStack(actionBar.getTitle().toString());
            } else if (iDrawerItem.getIdentifier() == 200) {
                //Launcher selected
                if (getResources().getInteger(R.integer.apply_simple) == 1) {
                    showFragment(new LauncherFragment(), "launcher_alt", getString(R.string.drawer_launcher));
                } else {
                    showFragment(new LauncherListFragment(), "launcher", getString(R.string.drawer_launcher));
                }
            } else if (iDrawerItem.getIdentifier() == 300) {
                //Wallpapers selected
                if (!ConnectivityChecker.isConnected(currentActivity)) {
                    showNoConnectionDialog();
                } else {
                    // A null or empty list shows the retry fragment under the retry title. Otherwise
                    // the first entry's wallpapers are passed under "WallpaperFrag_data".
                    if (WallpaperRepository.isEmpty()) {
                        showFragment(new WallpaperRetryFragment(), "retry", getString(R.string.retry));
                    } else {
                        Fragment wallpapersFragment = new WallpaperListFragment();
                        Bundle wallpaperBundle = new Bundle();
                        wallpapers = WallpaperRepository.wallpapers;
                        currentWallpaper = wallpapers.get(0);
                        wallpaperBundle.putSerializable("WallpaperFrag_data", currentWallpaper.wallpapers);
                        wallpapersFragment.setArguments(wallpaperBundle);
                        showFragment(wallpapersFragment, "wallpaper", getString(R.string.drawer_wallpaper));
                    }

                }
            } else if (iDrawerItem.getIdentifier() == 400) {
                //Icons selected
                if (IconState.iconsLoaded) {
                    showFragment(new IconsFragment(), "iconsfrag", getString(R.string.drawer_icons));
                } else {
                    showFragment(new LoadingViewFragment(), "loading", "Loading");
                    uiHandler.postDelayed(new IconsOpenRunnable(this), 2000);
                }
            } else if (iDrawerItem.getIdentifier() == 500) {
                //Request selected
                showFragment(new IconRequestFragment(), "icon_request", getString(R.string.drawer_request));
            } else if (iDrawerItem.getIdentifier() == 600) {
                //Donation
                startActivity(new Intent(this, DonateActivity.class));
            } else if (iDrawerItem.getIdentifier() == 601) {
                //Rating
                final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    Snackbar.make(this.findViewById(android.R.id.content), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }
            } else if (iDrawerItem.getIdentifier() == 602) {
                //Share
                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out " + getString(R.string.app_name) + " on Google Play Store https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share to..."));
            } else if (iDrawerItem.getIdentifier() == 603) {
                //Social
                showFragment(new ContactFragment(), "contact", getString(R.string.drawer_social));
            } else if (iDrawerItem.getIdentifier() == 604) {
                //Settings selected
                if (BuildUtil.isLollipopOrLater()) {
                    final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this);
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class), options.toBundle());
                } else {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));

                }
            }
            // Every branch that does not re-select the current section returns false, including
            // Home, which overwrites the value from handleBackStack here.
            backstackSuccess = false;
        }
        return backstackSuccess;
    }

    //Returns to home from the current section; true when there is nothing left to go back to
    private Boolean handleBackStack(final String currentTitle) {
        Integer backstackCount = fragmentManager.getBackStackEntryCount();
        "Backstack ".concat(Integer.toString(backstackCount));
        "isCollapsed ".concat(Boolean.toString(isCollapsed));
        // For the request section, the request button's behaviour is cleared and the button
        // hidden. RequestOpenRunnable is posted after 250 ms, and nothing is popped here.
        if (currentTitle.equalsIgnoreCase(getString(R.string.drawer_request))) {
            requestFab.hide();
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) requestFab.getLayoutParams();
            lp.setBehavior(null);
            uiHandler.postDelayed(new RequestOpenRunnable(this), 250);
            return false;
        } else if (currentTitle.equalsIgnoreCase(getString(R.string.drawer_social))) {
            // For the social section, the contact button is hidden and SocialOpenRunnable is
            // posted after 250 ms, again without a pop here.
            contactFab.hide();
            uiHandler.postDelayed(new SocialOpenRunnable(this), 250);
            return false;
        } else if (currentTitle.equalsIgnoreCase(getString(R.string.drawer_icons))) {
            // Going back from icons resets the screen to home and removes the tab layout, with a
            // 550 ms start delay on transition type 1. tabHidden is cleared because the tab layout
            // is already gone.
            fragmentManager.popBackStack();
            selectedItemId = 100L;
            drawer.setSelection(100L, false);
            actionBar.setTitle(getString(R.string.drawer_home));
            layoutTransition.setStartDelay(1, 550);
            appBar.removeView(tabLayout);
            // Expands the app bar again, through ExpandAppBarRunnable, only
            // if it was collapsed, and only 200 ms after the pop.
            if (isCollapsed) {
                uiHandler.postDelayed(new ExpandAppBarRunnable(this), 200);
            }
            tabHidden = false;
            return false;
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            selectedItemId = 100L;
            drawer.setSelection(100L, false);
            actionBar.setTitle(getString(R.string.drawer_home));
            if (isCollapsed) {
                uiHandler.postDelayed(new ExpandAppBarRunnable(this), 200);
            }
            return false;
        }
        backstackCount = fragmentManager.getBackStackEntryCount();
        "Backstack ".concat(Integer.toString(backstackCount));
        // This point is reached only when no title branch matched and the back stack is empty, for
        // example on home after a fresh start.
        return true;
    }

    @Override
    public void onBackPressed() {
        //handle the back press
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            // The activity's own back handling runs only when handleBackStack reports that nothing
            // is left to pop.
            if (handleBackStack(actionBar.getTitle().toString())) {
                super.onBackPressed();
            }
        }
    }
    //endregion

    //region Fragment Transaction
    public final void showFragment(final Fragment fragment, final String tag, final String title) {
        final FragmentManager fragManager = super.getFragmentManager();
        final FragmentTransaction fragTransaction = fragManager.beginTransaction();

        "mTabHide ".concat(Boolean.toString(tabHidden));
        "isCollapsed ".concat(Boolean.toString(isCollapsed));

        // The same slide animations are used for pops, so going back uses the enter and exit
        // animations too.
        fragTransaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit);

        if (!tabHidden) {
            if (isCollapsed) {
                appBar.setExpanded(true, true);
            }
            // popBackStack is asynchronous, so this pop is carried out after the current call
            // returns.
            if (fragManager.getBackStackEntryCount() > 0) {
                fragManager.popBackStack();
            }

            fragTransaction.add(R.id.content_frame, fragment, tag);
            fragTransaction.addToBackStack(tag);
            // A commit failure is logged to Crashlytics and is not thrown. The title and floating
            // buttons are still updated afterward.
            try {
                fragTransaction.commit();
            } catch (final Exception e) {
                Crashlytics.logException(e);
            }
            updateFabVisibility(title);
            actionBar.setTitle(title);
        } else {
            // This path runs when the user leaves icons: the tab layout is removed with a 250 ms
            // start delay. The pop and commit both wait 750 ms, and the title goes to
            // CommitFragmentRunnable because it is not set here.
            if (isCollapsed) {
                appBar.setExpanded(true, true);
            }
            layoutTransition.setStartDelay(1, 250);
            appBar.removeView(tabLayout);
            if (fragManager.getBackStackEntryCount() > 0) {
                uiHandler.postDelayed(new PopBackStackRunnable(this, fragManager), 750);
            }

            fragTransaction.add(R.id.content_frame, fragment, tag);
            fragTransaction.addToBackStack(tag);
            try {
                uiHandler.postDelayed(new CommitFragmentRunnable(this, fragTransaction, title), 750);
            } catch (final Exception e) {
                Crashlytics.logException(e);
            }
            // Cleared right after posting, so only this one transition takes the delayed path.
            tabHidden = false;
        }
    }

    /**
     * Replaces the content frame without a back stack entry. handleIntent uses it to show loading
     * and icons. The title and buttons are updated even if the commit throws.
     */
    public final void replaceFragment(final Fragment fragment, final String tag, final String title) {
        final FragmentManager fragManager = super.getFragmentManager();
        final FragmentTransaction fragTransaction = fragManager.beginTransaction();
        fragTransaction.replace(R.id.content_frame, fragment, tag);
        try {
            fragTransaction.commit();
        } catch (final Exception e) {
        }
        actionBar.setTitle(title);
        updateFabVisibility(title);
    }

    /**
     * Keyed by the exact title, this method only hides buttons and never shows one. For the
     * request title only contactFab is hidden, and for the social title only requestFab is hidden.
     */
    final void updateFabVisibility(final String title) {
        if (title.equals(getString(R.string.drawer_home))) {
            // The request button's coordinator behaviour is set to null before it is hidden.
            // handleBackStack and the social branch use the same order.
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) requestFab.getLayoutParams();
            lp.setBehavior(null);
            requestFab.hide();
            contactFab.hide();
        } else if (title.equals(getString(R.string.drawer_request))) {
            contactFab.hide();
        } else if (title.equals(getString(R.string.drawer_social))) {
            ((CoordinatorLayout.LayoutParams) requestFab.getLayoutParams()).setBehavior(null);
            requestFab.hide();
        } else {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) requestFab.getLayoutParams();
            lp.setBehavior(null);
            requestFab.hide();
            contactFab.hide();
        }

    }

    private void showNoConnectionDialog() {
        // Built with currentActivity as its context. Its theme follows theme mode 0 versus any
        // other mode, and MainDialogCallback handles its buttons.
        new MaterialDialog.Builder(currentActivity)
                .title(getString(R.string.noconnection))
                .content(getString(R.string.noconnection_msg))
                .positiveText(R.string.okay)
                .callback(new MainDialogCallback(this))
                .theme(ThemePrefs.resolveThemeMode(this) == 0 ? Theme.LIGHT : Theme.DARK).build()
                .show();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Intents delivered to the running instance take the same route as the launching intent.
        handleIntent(intent);
    }

    /**
     * The three checks below are independent. A single intent can pass through more than one of
     * them, although each looks at the action.
     */
    private void handleIntent(final Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // The VIEW intent's data is queried as a search suggestion row. The icon identifier
            // comes from SUGGEST_COLUMN_ICON_1.
            final Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
            // In picker mode, the first row's icon is applied through IconApplier. Otherwise the
            // icon dialog opens with the app name and the icon.
            if (IconState.pickerMode) {
                if (cursor != null) {
                    cursor.moveToFirst();
                    final Integer mIconId = cursor.getInt(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
                    //App name is at SUGGEST_COLUMN_TEXT_1
                    String.valueOf(mIconId);
                    IconApplier.apply(this, mIconId);
                }
            } else {
                try {
                    final Integer mIconId = cursor.getInt(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
                    final String mAppName = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                    IconDialog.newInstance(ThemePrefs.resolveThemeMode(this) != 0, mAppName, mIconId).show(getFragmentManager(), "icon_dialog");
                } catch (final Exception e) {
                    // A null cursor or a missing column ends up here and shows the icon-not-found
                    // snackbar.
                    Snackbar.make(this.findViewById(android.R.id.content), getString(R.string.icon_dialog_not_found), Snackbar.LENGTH_LONG).show();
                }
            }

        }
        // Reset for every incoming intent before the wallpaper action is checked.
        IconState.pickerMode = false;
        if (action != null && action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER")) {
            // The wallpaper action needs a connection. With one, loading is shown and
            // MainWallpaperRunnable runs after 3000 ms.
            if (!ConnectivityChecker.isConnected(this)) {
                showNoConnectionDialog();
            } else {
                replaceFragment(new LoadingFragment(), "loading", "Loading");
                delayHandler.postDelayed(new MainWallpaperRunnable(this), 3000);
            }
        }
        if (action != null && (action.equalsIgnoreCase("android.intent.action.GET_CONTENT") || action.equalsIgnoreCase("android.intent.action.PICK") || action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON") || action.equalsIgnoreCase("com.novalauncher.THEME"))) {
            // With no cached icons, loading is shown and IconLoadRunnable is posted for 3000 ms
            // later. With icons cached, the icons fragment appears at once and picker mode is
            // turned on.
            if (IconCache.icons == null) {
                replaceFragment(new LoadingFragment(), "loading", "Loading");
                delayHandler.postDelayed(new IconLoadRunnable(this), 3000);
            } else {
                replaceFragment(new IconsFragment(), "iconsfrag", getString(R.string.drawer_icons));
                IconState.pickerMode = true;
            }

        }
    }
    //endregion

    //region Options Menu
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean menuSelected;
        switch (item.getItemId()) {
            // The toolbar home button goes to drawer.openDrawer() and is reported as handled. All other
            // items go to super.
            case android.R.id.home:
                drawer.openDrawer();
                menuSelected = true;
                break;
            default:
                menuSelected = super.onOptionsItemSelected(item);
                break;
        }
        return menuSelected;
    }

    //endregion

    //region Request Delegate Callbacks
    @Override
    public final void onPreparing() {
        // Shown under the tag "DIALOG_ICON", which onContentReady uses to find it. getDialog() can
        // still be null right after show, hence the check.
        final IconProgressDialog dialog = new IconProgressDialog();
        dialog.show(fragmentManager, "DIALOG_ICON");
        if (dialog.getDialog() != null) {
            dialog.getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final void onContentReady(final StringBuilder message) {
        //Dismiss the progress dialog
        final IconProgressDialog dialog = (IconProgressDialog) fragmentManager.findFragmentByTag("DIALOG_ICON");
        if (dialog != null) {
            dialog.progressDialog.dismiss();
        }

        //Create the intent for the email clients
        final Intent send = new Intent(Intent.ACTION_SEND);
        // The attachment is expected at iconRequestFolder as "<device>-<release>.zip", built from
        // Build.DEVICE and Build.VERSION.RELEASE.
        final Uri fileUri = Uri.parse("file://" + IconRequestFragment.iconRequestFolder + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        final String address = getString(R.string.app_email);
        final String[] recipients = {address};
        send.setType("application/zip");
        send.putExtra(Intent.EXTRA_STREAM, fileUri);
        send.putExtra(Intent.EXTRA_EMAIL, recipients);
        send.putExtra(Intent.EXTRA_SUBJECT, "Icon Request for " + getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, message.toString());
        // The chooser is started with FLAG_ACTIVITY_NEW_TASK added to the send intent.
        send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no activity can take the mail intent, the error is logged to Crashlytics and a
            // snackbar reports that no email client exists.
            startActivity(Intent.createChooser(send, "Send mail..."));
        } catch (final ActivityNotFoundException e) {
            Crashlytics.logException(e);
            Snackbar.make(MainActivity.this.findViewById(android.R.id.content), getString(R.string.system_no_email_client), Snackbar.LENGTH_LONG).show();
        }
    }
    //endregion
}
