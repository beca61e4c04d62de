/*
 * Carries a wallpaper's three colour ints through a Parcel. writeToParcel writes primary,
 * secondary, then tertiary, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.android.wallpaper.util;

import android.os.Parcel;
import android.os.Parcelable;

/** The main colours of a wallpaper (primary, secondary, tertiary), passed between screens. */
public class WallpaperColorWrap implements Parcelable {
    public final int primaryColor;
    public final int secondaryColor;
    public final int tertiaryColor;

    public WallpaperColorWrap(int primaryColor, int secondaryColor, int tertiaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }

    public WallpaperColorWrap(Parcel source) {
        // Java evaluates arguments left to right, so the three reads match the write order;
        // reordering either side would swap colours.
        this(source.readInt(), source.readInt(), source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(primaryColor);
        dest.writeInt(secondaryColor);
        dest.writeInt(tertiaryColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<WallpaperColorWrap> CREATOR = new Creator<WallpaperColorWrap>() {
        @Override
        public WallpaperColorWrap createFromParcel(Parcel source) {
            return new WallpaperColorWrap(source);
        }

        @Override
        public WallpaperColorWrap[] newArray(int size) {
            return new WallpaperColorWrap[size];
        }
    };
}
