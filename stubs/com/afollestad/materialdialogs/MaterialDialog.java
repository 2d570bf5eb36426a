// Stand-in for Material Dialogs' MaterialDialog: a dialog built in code on android.app.Dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    /** Builds a dialog: title, content, buttons, a custom view or single-choice items, and the theme. */
    public static class Builder {
        final Context context;
        CharSequence title, content, positive, negative;
        CharSequence[] items;
        View customView;
        boolean wrap;
        int selected = -1, theme = Theme.LIGHT;
        ListCallbackSingleChoice choice;
        ButtonCallback callback;
        SingleButtonCallback single;
        boolean cancelable = true, touchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) { return title(context.getText(res)); }
        public Builder title(CharSequence text) { title = text; return this; }
        public Builder content(int res) { return content(context.getText(res)); }
        public Builder content(CharSequence text) { content = text; return this; }
        public Builder positiveText(int res) { return positiveText(context.getText(res)); }
        public Builder positiveText(CharSequence text) { positive = text; return this; }
        public Builder negativeText(int res) { return negativeText(context.getText(res)); }
        public Builder negativeText(CharSequence text) { negative = text; return this; }
        /** Custom view from a layout, wrapped in a ScrollView when asked. */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }
        /** Custom view, wrapped in a ScrollView when asked. */
        public Builder customView(View view, boolean wrapInScrollView) { customView = view; wrap = wrapInScrollView; return this; }
        /** Single-choice items. */
        public Builder items(CharSequence... list) { items = list; return this; }
        /** Initially chosen index (-1 for none) and the callback the positive button reports it to. */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            selected = selectedIndex;
            choice = callback;
            return this;
        }
        public Builder callback(ButtonCallback buttons) { callback = buttons; return this; }
        /** Positive button callback. */
        public Builder onPositive(SingleButtonCallback positiveCallback) { single = positiveCallback; return this; }
        /** Theme.LIGHT or Theme.DARK. */
        public Builder theme(int dialogTheme) { theme = dialogTheme; return this; }
        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder canceledOnTouchOutside(boolean canceled) { touchOutside = canceled; return this; }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }

    /** Positive and negative button callbacks. */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    /** The chosen index of a single-choice list. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, int which);
    }

    /** A callback for one button, used for the positive button. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog);
    }

    private final View customView;

    /**
     * Lays the dialog out in plain platform views on a device-default dialog theme, without the
     * library's own layout, colours or button styling.
     */
    MaterialDialog(final Builder builder) {
        super(builder.context, builder.theme == Theme.DARK ? android.R.style.Theme_DeviceDefault_Dialog
                : android.R.style.Theme_DeviceDefault_Light_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(builder.touchOutside);
        setCancelable(builder.cancelable);
        customView = builder.customView;
        Context c = getContext();
        int pad = (int) (24 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (builder.title != null) {
            TextView title = new TextView(c);
            title.setTextSize(20);
            title.setText(builder.title);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(c);
            content.setText(builder.content);
            root.addView(content);
        }
        if (customView != null) {
            View view = customView;
            if (builder.wrap) {
                view = new ScrollView(c);
                ((ScrollView) view).addView(customView);
            }
            root.addView(view, -1, -2);
        }
        final ListView list = builder.items == null ? null : new ListView(c);
        if (list != null) {
            list.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_single_choice, builder.items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (builder.selected >= 0) {
                list.setItemChecked(builder.selected, true);
            }
            root.addView(list, -1, -2);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        root.addView(buttons, -1, -2);
        if (builder.negative != null) {
            addButton(buttons, builder.negative, v -> {
                if (builder.callback != null) {
                    builder.callback.onNegative(this);
                }
                dismiss();
            });
        }
        // Here the choice reaches onSelection only through the positive button, and its return
        // value is ignored; the library instead reports a tapped item at once when there is no
        // positive button, so without positive text onSelection never runs here.
        if (builder.positive != null) {
            // As with a single-choice list and a positive button, the chosen index is reported here.
            addButton(buttons, builder.positive, v -> {
                if (builder.choice != null) {
                    builder.choice.onSelection(this, list.getCheckedItemPosition());
                }
                if (builder.callback != null) {
                    builder.callback.onPositive(this);
                }
                if (builder.single != null) {
                    builder.single.onClick(this);
                }
                // Both buttons always dismiss the dialog; there is no counterpart to the library's
                // autoDismiss setting for keeping it open.
                dismiss();
            });
        }
        setContentView(root);
    }

    private static void addButton(LinearLayout row, CharSequence text, View.OnClickListener listener) {
        Button button = new Button(row.getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(listener);
        row.addView(button);
    }

    public final View getCustomView() {
        return customView;
    }
}
