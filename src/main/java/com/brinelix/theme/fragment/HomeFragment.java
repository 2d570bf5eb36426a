/*
 * Home screen fragment. onCreateView inflates the layout and caches its views in package-visible
 * fields, which the listener classes read back through their fragment reference. onViewCreated
 * then sets the title, reads the theme list from two parallel string arrays, shows one card slot
 * per theme and wires up the listeners. The expand animation needs PreDrawListener to set
 * heightAnimator before the first tap. onStart schedules the icon animation, and onStop and
 * onDestroy cancel it.
 */
package com.brinelix.theme.fragment;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.fragment.adapters.TitleContentPair;
import com.brinelix.theme.util.ThemeColors;

import java.util.ArrayList;

public final class HomeFragment extends Fragment {

    CardView cardInfo, actionsCard;
    ImageView expandButton;

    RelativeLayout cardBack, cardBackMore;
    LinearLayout cardAll, actionsLayout;
    RelativeLayout applyLayout, iconsLayout, requestLayout, wallpaperLayout;
    ValueAnimator heightAnimator;
    Button moreButton;

    /**
     * Filled once in onViewCreated: items entry i backs card slot i, and ShareMenuItemListener
     * reads it for Button i+1.
     */
    int itemCount = 0;
    final ArrayList<TitleContentPair> items = new ArrayList<>();
    /**
     * buttonIds and cardIds are index-aligned, so entry i of each belongs to the same theme slot,
     * ten slots in all.
     */
    int [] buttonIds = new int[]{R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6, R.id.Button7, R.id.Button8,
            R.id.Button9, R.id.Button10};
    int [] cardIds = new int[]{R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8, R.id.card9,
            R.id.card10};

    /**
     * Both are created anew in each onStart; removing the callback in onStop and onDestroy drops a
     * run that is still pending.
     */
    Handler handler;
    Runnable hideRunnable;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        cardInfo = (CardView) view.findViewById(R.id.cardview);
        actionsCard = (CardView) view.findViewById(R.id.cardview_actions);
        expandButton = (ImageView) view.findViewById(R.id.btn_expand);

        cardAll = (LinearLayout) view.findViewById(R.id.card_all);
        cardBack = (RelativeLayout) view.findViewById(R.id.card_back);
        cardBackMore = (RelativeLayout) view.findViewById(R.id.card_back_more);

        actionsLayout = (LinearLayout) view.findViewById(R.id.home_actions);
        applyLayout = (RelativeLayout) view.findViewById(R.id.actions_apply);
        iconsLayout = (RelativeLayout) view.findViewById(R.id.actions_icons);
        requestLayout = (RelativeLayout) view.findViewById(R.id.actions_request);
        wallpaperLayout = (RelativeLayout) view.findViewById(R.id.actions_wallpaper);
        moreButton = (Button) view.findViewById(R.id.btn_more);

        return view;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_home));

        // A home_actions integer of 0 hides the whole actions row, and any other value keeps it.
        if(getResources().getInteger(R.integer.home_actions) == 0)
            actionsLayout.setVisibility(View.GONE);

        String [] title_temp = getResources().getStringArray(R.array.home_title);
        String [] content_temp = getResources().getStringArray(R.array.home_link);

        // Reads titles until the first empty one, so titles {A, B, "", C} give itemCount 2 and
        // items A and B. content_temp needs at least as many entries as the titles read.
        for(int i=0;i<title_temp.length; i++) {
            if (!title_temp[i].equalsIgnoreCase("")) {
                itemCount++;
                TitleContentPair c = new TitleContentPair(title_temp[i], content_temp[i]);

                items.add(c);
            } else {
                break;
            }
        }
        new StringBuilder("itemCount ").append(Integer.toString(itemCount));

        // Card i shows only when items has an entry i; with 2 items, card1 and card2 show and
        // card3 to card10 are hidden.
        for(int i=0; i<cardIds.length; i++) {
            RelativeLayout card = (RelativeLayout) view.findViewById(cardIds[i]);
            if(i<items.size())
                card.setVisibility(View.VISIBLE);
            else
                card.setVisibility(View.GONE);
        }

        // Set Material Theme Colors
        cardInfo.setCardBackgroundColor(ThemeColors.getCardBackgroundColor(getActivity()));
        actionsCard.setCardBackgroundColor(ThemeColors.getCardBackgroundColor(getActivity()));

        // On KitKat and below both cards get square corners.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            cardInfo.setRadius(0);
            actionsCard.setRadius(0);
        }

        for (int BID : buttonIds) {
            final ImageView button = (ImageView) view.findViewById(BID);
            button.setOnClickListener(new ThemeMenuListener(this, button));
        }

        // Before the first frame this measures cardBackMore, hides it and prepares heightAnimator
        // for ExpandClickListener.
        cardBackMore.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));

        expandButton.setOnClickListener(new ExpandClickListener(this));

        applyLayout.setOnClickListener(new ApplyClickListener(this));
        iconsLayout.setOnClickListener(new IconsClickListener(this));
        requestLayout.setOnClickListener(new RequestClickListener(this));
        wallpaperLayout.setOnClickListener(new WallpaperClickListener(this));
        moreButton.setOnClickListener(new StoreClickListener(this));
    }

    /**
     * Builds but does not start an int animator from fromHeight to toHeight that sets the view's
     * height on every frame; callers add listeners and call start.
     */
    final ValueAnimator animateHeight(View view, int fromHeight, int toHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new HeightUpdateListener(this, view));
        return animator;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each start sends a UI/Open event labelled home to the app tracker.
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .send(new HitBuilders.EventBuilder("UI", "Open").setLabel("home").build());

        handler = new Handler();
        hideRunnable = new DelayedIconAnimator(this);
        handler.postDelayed(hideRunnable, 500);
    }

    @Override
    public final void onDestroy() {
        if(handler !=null)
            handler.removeCallbacks(hideRunnable);
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        if(handler !=null)
            handler.removeCallbacks(hideRunnable);
        super.onStop();
    }
}
