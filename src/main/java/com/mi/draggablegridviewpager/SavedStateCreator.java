package com.mi.draggablegridviewpager;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        DraggableGridViewPager.SavedState savedstate = new DraggableGridViewPager.SavedState(parcel);
        // currentPage is read from the parcel after the SavedState constructor has been given it.
        // The writing side must put it in the same position.
        savedstate.currentPage = parcel.readInt();
        return savedstate;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DraggableGridViewPager.SavedState[i];
    }
}
