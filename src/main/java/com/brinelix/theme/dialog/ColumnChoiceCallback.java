/*
 * Handles a pick in ColumnsDialog's single-choice list: it logs the pick to analytics, saves a
 * wallpaper column count, and rebuilds the fragment tagged "wallpaper". The held ColumnsDialog
 * supplies the activity for the preference and the fragment manager for the transaction.
 */
package com.brinelix.theme.dialog;

import android.app.Fragment;
import android.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.util.AppPrefs;

final class ColumnChoiceCallback
  implements MaterialDialog.ListCallbackSingleChoice
{
  final ColumnsDialog fragment;
  
  ColumnChoiceCallback(ColumnsDialog fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final boolean onSelection(MaterialDialog dialog, int which)
  {
    // The label is the raw index, not the column count, so picking index 1 logs "1" while saving
    // 2.
    AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP).send(new HitBuilders.EventBuilder("UX", "Wallpaper Column Change").setLabel(Integer.toString(which)).build());
    // Index maps to count: 0 gives 1 column, 1 gives 2, and any other index, such as 2 or 5, gives
    // 3.
    if (which == 0) {
      AppPrefs.setNumberColumns(fragment.getActivity(), 1);
    } else if (which == 1) {
      AppPrefs.setNumberColumns(fragment.getActivity(), 2);
    } else {
      AppPrefs.setNumberColumns(fragment.getActivity(), 3);
    }
    // Re-attach the wallpaper fragment so it picks up the new column count
    Fragment wallpaperFragment = fragment.getFragmentManager().findFragmentByTag("wallpaper");
    FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
    // Detaching and then attaching in one transaction tears down the fragment's view and rebuilds
    // it, so it reads the new count.
    transaction.detach(wallpaperFragment);
    transaction.attach(wallpaperFragment);
    transaction.commit();
    dialog.dismiss();
    // Returning true tells the library the selection is accepted.
    return true;
  }
}
