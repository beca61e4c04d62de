package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon mask the user can pick: its name ("none" for no mask) and the drawable that shows it
 * (0 when there is none).
 */
public class IconMaskOption implements Parcelable {
    public String iconMaskName;
    public int drawableId;

    public IconMaskOption(String iconMaskName, int drawableId) {
        this.iconMaskName = iconMaskName;
        this.drawableId = drawableId;
    }

    public IconMaskOption(Parcel source) {
        iconMaskName = source.readString();
        drawableId = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconMaskName);
        dest.writeInt(drawableId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
