package com.android.wallpaperpicker;

import android.os.Bundle;

import unnamed.TypedHolder;

/**
 * The wallpaper picker: the crop screen plus the wallpapers the user saved from it, kept in
 * savedImages (a holder of the saved-images database and this activity).
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    public TypedHolder savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImages = new TypedHolder(this);
    }

    /** Enables or disables the set-wallpaper button. */
    public void v(boolean enabled) {
        applyButton.setEnabled(enabled);
    }
}
