/*
 * Shows the contact page: a row of link buttons that open external pages, and a text field whose
 * contents a floating action button sends as a plain-text email through a chooser. The floating
 * action button lives in the activity's layout, not the fragment's. onViewCreated makes this
 * fragment the single click listener for every button, and onClick switches on the clicked view's
 * id to choose the tracker labels and the target. Each link goes through openUrl, which absorbs
 * any failure to start a viewer. The email field is cleared when the view is created and again on
 * every resume, so a draft never survives leaving the page.
 */
package com.brinelix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.TrackerTarget;

/*
 * Contact page, showing developer links etc
 */
public final class ContactFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound to the looper of the thread that constructs the fragment; used only for the delayed
     * DialogShowRunnable post.
     */
    private Handler handler = new Handler();
    FloatingActionButton fab;
    EditText emailField;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_contact, container, false);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        MainActivity activity = ((MainActivity) getActivity());
        activity.actionBar.setTitle(getString(R.string.drawer_social));

        // The fab is looked up on the activity, not on view, so it must exist in the activity's
        // layout while this page is shown; a null result would throw on the next line.
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_contact);
        fab.setOnClickListener(this);

        emailField = (EditText) view.findViewById(R.id.editText);
        emailField.setText("");

        view.findViewById(R.id.web_chrome).setOnClickListener(this);
        view.findViewById(R.id.social_gplus).setOnClickListener(this);
        view.findViewById(R.id.social_facebook).setOnClickListener(this);
        view.findViewById(R.id.social_twitter).setOnClickListener(this);
        view.findViewById(R.id.social_gplus_community).setOnClickListener(this);

        // DialogShowRunnable receives this fragment and runs 500 ms after the view is created, on
        // the handler's looper.
        handler.postDelayed(new DialogShowRunnable(this), 500);

    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .send(new HitBuilders.EventBuilder("UI", "Open").setLabel("contact").build());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing here as well as in onViewCreated also wipes text left over when the user
        // returns from the email chooser or a browser, since coming back resumes the fragment
        // without recreating its view.
        emailField.setText("");
    }

    @Override
    public final void onClick(View view) {
        // All link buttons and the fab share this listener, so the view id alone decides the
        // action; an id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.web_chrome:
                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_website").build());
                openUrl(getString(R.string.app_website));
                break;
            case R.id.social_gplus:
                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_gplus").build());
                openUrl(getString(R.string.app_gplus));
                break;
            case R.id.social_facebook:
                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_facebook").build());
                openUrl(getString(R.string.app_facebook));
                break;
            case R.id.social_twitter:
                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_twitter").build());
                openUrl(getString(R.string.app_twitter));
                break;
            case R.id.social_gplus_community:
                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_gplus_community").build());
                openUrl(getString(R.string.app_gplus_community));
                break;
            case R.id.fab_contact:
                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "Button").setLabel("contact_email").build());
                // The typed text is read at click time and becomes the message body; an empty
                // field still sends, with an empty body.
                String text = emailField.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // EXTRA_EMAIL takes an array of addresses, so the single configured address is
                // wrapped in a one-element array.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        getActivity().getResources().getString(R.string.app_email)
                });
                intent.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for "
                        + getActivity().getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // createChooser shows the picker with the given title even when only one app
                // handles ACTION_SEND with text/plain.
                getActivity().startActivity(Intent.createChooser(intent, "Send eMail.."));
                break;
            default:
                break;
        }
    }

    /**
     * Any RuntimeException from parsing or starting the viewer, such as ActivityNotFoundException
     * when no app handles the URL, is printed and reported to Crashlytics instead of crashing the
     * page.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url));
            startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.logException(e);
        }
    }

    /** Slide animation for fragment **/
    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Entering returns null and so uses the default transition; only leaving plays the
        // slide-left exit animator.
        if (enter) {
            return null;
        } else {
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.fragment_slide_left_exit);
        }
    }
}
