package com.android.customization.model.iconback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon back (the plate drawn behind app icons) the user can pick: its title ("none" for no
 * plate), where its image comes from, and how the icon sits on it (offsets and mask scale).
 */
public class IconBackOption implements Parcelable {
    public String backTitle;
    public String backPath;
    public float offsetX;
    public float offsetY;
    public float maskScale = 1f;

    public IconBackOption(String backTitle, String backPath) {
        this.backTitle = backTitle;
        this.backPath = backPath;
    }

    public IconBackOption(Parcel source) {
        backTitle = source.readString();
        backPath = source.readString();
        offsetX = source.readFloat();
        offsetY = source.readFloat();
        maskScale = source.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backTitle);
        dest.writeString(backPath);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
        dest.writeFloat(maskScale);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
