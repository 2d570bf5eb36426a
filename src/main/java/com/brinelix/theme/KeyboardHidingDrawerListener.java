package com.brinelix.theme;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mikepenz.materialdrawer.Drawer;

/**
 * Hides the soft keyboard when the drawer opens, since the icon search field may still hold it.
 */
final class KeyboardHidingDrawerListener implements Drawer.OnDrawerListener {

    final MainActivity activity;

    KeyboardHidingDrawerListener(MainActivity act) {
        activity = act;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }
}
