package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon shape the user can pick: its title and the shape's name as stored (shapeString). */
public class IconShapeOption implements Parcelable {
    public String title;
    public String shapeString;

    public IconShapeOption(String title, String shapeString) {
        this.title = title;
        this.shapeString = shapeString;
    }

    public IconShapeOption(Parcel source) {
        title = source.readString();
        shapeString = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(shapeString);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
