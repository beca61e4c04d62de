/*
 * Recreates DraggableGridViewPager.SavedState from a Parcel, reading the current page as an int
 * after what the SavedState(Parcel) constructor reads; this order must match the order in which
 * the values were written.
 */
package com.mi.draggablegridviewpager;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        DraggableGridViewPager.SavedState savedState = new DraggableGridViewPager.SavedState(parcel);
        savedState.currentPage = parcel.readInt();
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DraggableGridViewPager.SavedState[size];
    }
}
