// Stand-in for Material Dialogs' MaterialDialog: a dialog built in code on android.app.Dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    /** The real-named builder some callers use. */
    public static class Builder extends l {
        public Builder(Context context) {
            super(context);
        }
    }

    /** The real-named button callback some callers extend. */
    public static class ButtonCallback extends m {
    }

    private final View customView;

    MaterialDialog(final l b) {
        super(b.context, b.theme == ad.b ? android.R.style.Theme_DeviceDefault_Dialog
                : android.R.style.Theme_DeviceDefault_Light_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(b.touchOutside);
        setCancelable(b.cancelable);
        customView = b.customView;
        Context c = getContext();
        int pad = (int) (24 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (b.title != null) {
            TextView title = new TextView(c);
            title.setTextSize(20);
            title.setText(b.title);
            root.addView(title);
        }
        if (b.content != null) {
            TextView content = new TextView(c);
            content.setText(b.content);
            root.addView(content);
        }
        if (customView != null) {
            View view = customView;
            if (b.wrap) {
                view = new ScrollView(c);
                ((ScrollView) view).addView(customView);
            }
            root.addView(view, -1, -2);
        }
        final ListView list = b.items == null ? null : new ListView(c);
        if (list != null) {
            list.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_single_choice, b.items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (b.selected >= 0) {
                list.setItemChecked(b.selected, true);
            }
            root.addView(list, -1, -2);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        root.addView(buttons, -1, -2);
        if (b.negative != null) {
            addButton(buttons, b.negative, v -> {
                if (b.callback != null) {
                    b.callback.b(this);
                }
                dismiss();
            });
        }
        if (b.positive != null) {
            // As with a single-choice list and a positive button, the chosen index is reported here.
            addButton(buttons, b.positive, v -> {
                if (b.choice != null) {
                    b.choice.a(this, list.getCheckedItemPosition());
                }
                if (b.callback != null) {
                    b.callback.a(this);
                }
                if (b.single != null) {
                    b.single.a(this);
                }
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

    /** The custom view. */
    public final View g() {
        return customView;
    }
}
