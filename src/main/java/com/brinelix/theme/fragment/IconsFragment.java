/*
 * Hosts the icon categories in a ViewPager filled by SectionsPagerAdapter. The activity's shared
 * tabLayout is moved into the activity's appBar and linked to the pager, and the options menu gets
 * a search item. On a fresh start the setup is deferred to two handler posts, IconsPagerSetupTask
 * after 500 ms and IconsFadeInTask after 1000 ms, while the progress spinner shows. On recreation
 * from saved state the same wiring happens at once and the spinner is hidden. viewPager,
 * progressBar and adapter are package-visible so those tasks can read and set them.
 */
package com.brinelix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.fragment.adapters.SectionsPagerAdapter;
import com.brinelix.theme.util.ThemePrefs;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.lang.reflect.Field;

/**
 *	Holds all the icon groups for the ViewPager
 **/

public final class IconsFragment extends Fragment {

	ViewPager viewPager;
	CircularProgressBar progressBar;
	SearchView searchView;
	SectionsPagerAdapter adapter;
	MenuItem searchMenuItem;
	/**
	 * Each delayed task gets its own handler; both bind to the looper of the thread building the
	 * fragment.
	 */
	private Handler fadeHandler = new Handler();
	private Handler setupHandler = new Handler();
	/**
	 * Kept as a field so onOptionsItemSelected can set the same listener on the search view again
	 * after other menu actions.
	 */
	private SearchView.OnQueryTextListener queryListener;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Without this the framework never calls onCreateOptionsMenu, so no search item,
		// searchView or queryListener would exist.
		setHasOptionsMenu(true);

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
								   Bundle savedInstanceState) {
		return  inflater.inflate(R.layout.fragment_icons, container, false);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {

		((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_icons));
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		progressBar = (CircularProgressBar) view.findViewById(R.id.icon_progressSpinner);

		// savedInstanceState is null only on first creation. The deferred path lets the spinner
		// show before the pager is filled, and the 500 ms gap between the two posts makes setup
		// run before the fade-in.
		if (savedInstanceState == null) {

			setupHandler.postDelayed(new IconsPagerSetupTask(this), 500);
			fadeHandler.postDelayed(new IconsFadeInTask(this), 1000);

		} else {

			progressBar.setVisibility(View.GONE);

			// A view can have only one parent, and adding one that already has a parent throws, so
			// tabLayout is detached from wherever it sits before it joins appBar.
			if (((ViewGroup) ((MainActivity) getActivity()).tabLayout.getParent()) != null) {
				((ViewGroup) ((MainActivity) getActivity()).tabLayout.getParent())
						.removeView(((MainActivity) getActivity()).tabLayout);
			}

			((MainActivity) getActivity()).appBar
					.addView(((MainActivity) getActivity()).tabLayout);
			viewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager(), getActivity()));
			((MainActivity) getActivity()).tabLayout.setupWithViewPager(viewPager);
			// The restored path posts no fade task, so the pager is shown straight away.
			viewPager.setVisibility(View.VISIBLE);

		}

	}

	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
				.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("iconsfrag").build());
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onPause() {

		// Rebuilds the activity's options menu as the page goes away and hides any keyboard the
		// search field opened; getView() must still be non-null at this point.
		getActivity().invalidateOptionsMenu();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
		super.onPause();

	}

	@Override
	public final void onDestroyView() {
		// The deferred setup and fade-in need the attached activity, so they go with the view.
		setupHandler.removeCallbacksAndMessages(null);
		fadeHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		
		boolean flag;
		switch (item.getItemId()) {

			// Returning false leaves the search item unconsumed, so the framework continues its
			// normal handling of it.
			case R.id.search:
				flag = false;
				break;

			default:

				// Assumes onCreateOptionsMenu has already run, since searchView is only assigned
				// there.
				searchView.setOnQueryTextListener(queryListener);
				flag = super.onOptionsItemSelected(item);
				break;

		}
		return flag;
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.icon_menu, menu);

		searchMenuItem = menu.findItem(R.id.search);
		SearchManager searchManager = (SearchManager) getActivity()
				.getSystemService(Context.SEARCH_SERVICE);
		
		searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

		SearchView.SearchAutoComplete searchAutoComplete =
				(SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

		// Modify the text color in the SearchView
		int searchTextViewId = searchView
				.getContext()
				.getResources()
				.getIdentifier("android:id/search_src_text", null, null);

		// getIdentifier returns 0 when no such id exists, in which case searchTextView can be null
		// and the color calls below fail inside the try.
		TextView searchTextView = (TextView) searchView.findViewById(searchTextViewId);

		// Reflection on the private TextView field can fail where that field is absent. Every
		// exception in this block is swallowed, including one from a null searchTextView, so the
		// menu still builds, only without the themed colors.
		try {
			// A cursor resource of 0 draws the cursor in the text color chosen below
			Field mCursorDrawableRes = TextView.class
					.getDeclaredField("mCursorDrawableRes");
			mCursorDrawableRes.setAccessible(true);

			// this is to change the search text color
			if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
				searchTextView.setTextColor(getResources().getColor(R.color.mat_text_dark));
				mCursorDrawableRes.set(searchAutoComplete, 0);

			} else {
				searchTextView.setTextColor(getResources().getColor(R.color.mat_text_light));
				mCursorDrawableRes.set(searchAutoComplete, 0);

			}

		}
		catch (Exception ignored) {
			// eat it
		}

		// Set up search suggestions, the dropdown background and the query listener
		if (searchView != null) {

			// The searchable configuration is looked up by the host activity's component name, so
			// suggestions follow what that activity declares.
			searchView.setSearchableInfo(searchManager.
					getSearchableInfo(getActivity().getComponentName()));

			if (searchAutoComplete != null) {

				// Mode 0 pairs with the light dropdown background, matching the dark text chosen
				// above.
				if (ThemePrefs.resolveThemeMode(getActivity()) == 0) {
					//noinspection deprecation
					searchAutoComplete
							.setDropDownBackgroundDrawable(getResources()
									.getDrawable(R.drawable.app_dialog_full_holo_light));
				} else {
					//noinspection deprecation
					searchAutoComplete
							.setDropDownBackgroundDrawable(getResources()
									.getDrawable(R.drawable.app_dialog_full_holo_dark));
				}
			}

			// Stored in the field before being set, so onOptionsItemSelected can reinstall this
			// same instance.
			queryListener = new IconsQueryListener(this);
			searchView.setOnQueryTextListener(queryListener);

		}

		super.onCreateOptionsMenu(menu, inflater);

	}

	/** Slide animation for fragment **/
	@Override
	public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {

		// As on the other pages, only the exit animates.
		if (enter) {
			return null;
		} else {
			return AnimatorInflater.loadAnimator(getActivity(), R.animator.fragment_slide_left_exit);
		}

	}
}
