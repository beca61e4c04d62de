package com.android.wallpaperpicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.WallpaperSelectActivity;
import com.welrovan.videowallpaper.VideoWallpaperActivity;

import unnamed.TypedHolder;

/**
 * The wallpaper picker: the crop screen plus the wallpapers the user saved from it, kept in
 * savedImages (a holder of the saved-images database and this activity). Its pick button chooses
 * the picture (an image from the gallery), which the crop screen shows and sets; its video button
 * opens the video wallpapers, its saved button the store's downloaded wallpapers.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    private static final int PICK_IMAGE = 5;
    public TypedHolder savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImages = new TypedHolder(this);
        addButton(1, R.id.wallpaper_pick_image, R.string.wallpaper_pick_image, v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        addButton(2, R.id.wallpaper_pick_video, R.string.video_wallpaper_name,
                v -> startActivity(new Intent(this, VideoWallpaperActivity.class)));
        addButton(3, R.id.wallpaper_pick_saved, R.string.wallpaper_pick_saved,
                v -> startActivity(new Intent(this, WallpaperSelectActivity.class)));
    }

    /** Adds a button under the picture, at index of the screen's column. */
    private void addButton(int index, int id, int text, View.OnClickListener click) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(click);
        ((ViewGroup) applyButton.getParent()).addView(button, index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showImage(data.getData());
        }
    }

    /** Enables or disables the set-wallpaper button. */
    public void setApplyButtonEnabled(boolean enabled) {
        applyButton.setEnabled(enabled);
    }
}
