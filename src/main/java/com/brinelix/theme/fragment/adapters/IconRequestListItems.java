/*
 * Parcelable row for the icon request list, holding an app's label, package, activity name,
 * checked flag and icon drawable.
 */
package com.brinelix.theme.fragment.adapters;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class IconRequestListItems implements Parcelable {

    public static final Creator<IconRequestListItems> CREATOR = new IconRequestListItemsCreator();
    public String label = null;
    public String packageName = null;
    public String activityName = null;
    public boolean checked = false;
    public Drawable icon;
    int position;

    /**
     * Reads the fields in the exact order writeToParcel writes them; the icon is never parceled,
     * so a restored item has a null icon.
     */
    protected IconRequestListItems(Parcel in) {
        label = in.readString();
        packageName = in.readString();
        activityName = in.readString();
        position = in.readInt();
        checked = in.readByte() != 0;
    }

    /**
     * The third argument is stored as activityName, and position is left at 0.
     */
    public IconRequestListItems(String label, String packageName, String resName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.activityName = resName;
        this.icon = icon;
        this.checked = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(packageName);
        dest.writeString(activityName);
        dest.writeInt(position);
        // The boolean is written as one byte, 1 or 0, and the Parcel constructor reads it back as
        // != 0.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
