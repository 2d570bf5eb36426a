/*
 * Shows one category of icons as a RecyclerView grid. newInstance stores the IconEntry list in the
 * arguments, onCreate reads it back into icons, and onViewCreated copies it into a fresh
 * IconAdapter with this fragment as the click listener. A tap either applies the icon at once when
 * IconState.pickerMode is set, or looks up the icon's name through IconDatabase and opens
 * IconDialog.
 */
package com.brinelix.theme.fragment;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.core.icon.IconApplier;
import com.brinelix.theme.core.icon.IconDatabase;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.dialog.IconDialog;
import com.brinelix.theme.fragment.adapters.IconAdapter;
import com.brinelix.theme.fragment.adapters.IconEntry;
import com.brinelix.theme.fragment.adapters.OnItemClickListener;
import com.brinelix.theme.util.ThemePrefs;

import java.util.ArrayList;

/**
 * The actual grid of icons, built from the list passed in the arguments.
 */
public final class IconsGridFragment extends Fragment implements OnItemClickListener {

    /**
     * Holds the same order as adapter.items, so a clicked adapter position indexes this list
     * directly.
     */
    private ArrayList<IconEntry> icons;
    RecyclerView recyclerView;
    IconAdapter adapter;
    GridLayoutManager layoutManager;

    public static IconsGridFragment newInstance(ArrayList<IconEntry> iconArrayList) {

        IconsGridFragment frag = new IconsGridFragment();
        Bundle args = new Bundle();
        // The list travels as a Serializable under the key IconsGrid, which onCreate must read
        // back with the same key.
        args.putSerializable("IconsGrid", iconArrayList);
        frag.setArguments(args);
        return frag;

    }

    /**
     * The framework recreates fragments through this empty constructor and restores their
     * arguments, so the list survives recreation only because it is stored in the arguments.
     */
    public IconsGridFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built by newInstance, and then this line
        // throws.
        this.icons = (ArrayList<IconEntry>) getArguments().getSerializable("IconsGrid");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_icons_grid, container, false);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);

        // The column count comes from a resource, so it can differ by screen configuration.
        this.layoutManager = new GridLayoutManager(getActivity(),
                this.getResources().getInteger(R.integer.column_count_icon));
        this.recyclerView.setLayoutManager(layoutManager);

        this.adapter = new IconAdapter(getActivity());
        this.adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);

        // Clearing before addAll keeps entries an exact copy of icons, with no duplicates from an
        // earlier fill.
        this.adapter.items.clear();
        this.adapter.items.addAll(this.icons);
        this.adapter.notifyDataSetChanged();

    }

    @Override
    public final void onItemClick(int position) {

        Integer iconId = icons.get(position).resId;

        // pickerMode is a one-shot flag: it is reset before the icon is applied, so only the first
        // tap after it is set applies an icon.
        if (IconState.pickerMode) { // pick a single icon

            IconState.pickerMode = false;
            IconApplier.apply(getActivity(), iconId);

        } else { // show the icon dialog

            new IconDatabase(getActivity());
            Cursor c = IconDatabase.queryIcon(iconId);

            String name;

            // Reading the name column throws if the cursor is null or has no current row. Every
            // such failure, and any from the dialog, is caught below and shown as a not-found
            // Snackbar.
            try {

                name = c.getString(c.getColumnIndex("suggest_text_1"));
                c.close();

                AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "View Icon").setLabel(name).build());

                // The first argument is true for every theme mode except 0.
                IconDialog.newInstance(
                        ThemePrefs.resolveThemeMode(getActivity()) != 0,
                        name, iconId
                ).show(getFragmentManager(), "icon_dialog");

            } catch (Exception ex) {

                // The icon could not be looked up; let the user know.

                // Snackbar on app root view
                Snackbar.make(
                        getActivity().getWindow().getDecorView().findViewById(android.R.id.content)
                                .findViewById(android.R.id.content),
                        R.string.icon_dialog_not_found,
                        Snackbar.LENGTH_LONG
                ).show();

            }

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
