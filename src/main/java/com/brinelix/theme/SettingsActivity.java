/*
 * Settings screen that shows SettingsFragment below a toolbar used as the action bar. onCreate
 * sets fade transitions on Lollipop and later, puts a blank title on the action bar and the real
 * title on the toolbar, tints the system bars on KitKat and older, and adds the fragment only on a
 * fresh start. The back key reads the toolbar title: when it shows the FAQ title, back pops one
 * fragment and restores the settings title instead of leaving the screen.
 */
package com.brinelix.theme;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.fragment.SettingsFragment;
import com.brinelix.theme.util.BuildUtil;

/**
 * Settings screen.
 */
public class SettingsActivity extends android.support.v7.app.AppCompatActivity {

    private final String tag = "SettingsActivity";

    /**
     * Public field; onBackPressed reads its title to tell which page is showing.
     */
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window transitions exist only from API 21: fade in on enter, fade out on return, and the
        // return fade may overlap the screen underneath.
        if (BuildUtil.isLollipopOrLater()) {
            Fade enterFade = new Fade(Fade.IN);
            getWindow().setEnterTransition(enterFade);
            Fade returnFade = new Fade(Fade.OUT);
            getWindow().setReturnTransition(returnFade);
            getWindow().setAllowReturnTransitionOverlap(true);
        }

        // Must come before findViewById below, which needs the inflated layout.
        setContentView(R.layout.activity_settings);

        // Use the toolbar as the action bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and up-button calls are guarded.
        if (getDelegate().getSupportActionBar() != null) {

            // Fake title for navigation BackStack
            getDelegate().getSupportActionBar().setTitle("   ");
            getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Set after the blank action bar title, so this is the title the toolbar shows.
        toolbar.setTitle(R.string.drawer_settings);

        // On API 19 and below the status bar is made translucent, and SystemBarTintManager paints
        // tinted views behind both the status bar and the navigation bar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            // Tint the system bars
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
        }

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would rebuild it for nothing.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame,
                    new SettingsFragment()).commit();
        }
    }

    /**
     * Handle the toolbar's navigation ("home") button.  Just finish().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    // Updates the fake Actionbar title (back stack click listener)
    public void onBackPressed () {
        // Case-insensitive match against the FAQ string. Only that title pops back to the settings
        // list and resets the title; any other title gets the default back behaviour, which
        // finishes the activity.
        if (toolbar.getTitle().toString().equalsIgnoreCase(getString(R.string.drawer_faq))) {
            getFragmentManager().popBackStack();
            toolbar.setTitle(R.string.drawer_settings);
        } else {
            super.onBackPressed();
        }
    }
}
