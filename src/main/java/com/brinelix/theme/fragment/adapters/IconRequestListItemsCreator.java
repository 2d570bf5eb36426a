/*
 * CREATOR that Parcel uses to rebuild IconRequestListItems through the Parcel constructor and to
 * allocate typed arrays of a given size.
 */
package com.brinelix.theme.fragment.adapters;

import android.os.Parcel;
import android.os.Parcelable;

final class IconRequestListItemsCreator implements Parcelable.Creator {
    IconRequestListItemsCreator(){
    }

    @Override
    public final IconRequestListItems createFromParcel(Parcel parcel) {
        return new IconRequestListItems(parcel);
    }

    @Override
    public final IconRequestListItems[] newArray(int size) {
        return new IconRequestListItems[size];
    }
}
