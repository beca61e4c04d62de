package com.android.wallpaperpicker;

import android.content.Intent;
import android.os.Bundle;

import unnamed.TypedHolder;

/**
 * The wallpaper picker: the crop screen plus the wallpapers the user saved from it, kept in
 * savedImages (a holder of the saved-images database and this activity). Opened without a
 * picture, it asks for one (an image pick) and shows it, ready to be set.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    private static final int PICK_IMAGE = 5;
    public TypedHolder savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImages = new TypedHolder(this);
        // Opened without a picture: the user picks one first.
        if (imageUri == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    /** The picked picture is shown, ready to be set; without one the screen closes. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        imageUri = data.getData();
        cropView.setImageURI(imageUri);
        applyButton.setEnabled(cropView.getDrawable() != null);
    }

    /** Enables or disables the set-wallpaper button. */
    public void v(boolean enabled) {
        applyButton.setEnabled(enabled);
    }
}
