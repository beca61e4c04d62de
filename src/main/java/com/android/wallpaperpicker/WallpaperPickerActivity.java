package com.android.wallpaperpicker;

import android.content.Intent;
import android.os.Bundle;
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
    public TypedHolder savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImages = new TypedHolder(this);
        Button pick = new Button(this);
        pick.setId(R.id.wallpaper_pick_image);
        pick.setText(R.string.wallpaper_pick_image);
        pick.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 5));
        ((ViewGroup) applyButton.getParent()).addView(pick, 1);
        Button video = new Button(this);
        video.setId(R.id.wallpaper_pick_video);
        video.setText(R.string.video_wallpaper_name);
        video.setOnClickListener(v -> startActivity(new Intent(this, VideoWallpaperActivity.class)));
        ((ViewGroup) applyButton.getParent()).addView(video, 2);
        Button saved = new Button(this);
        saved.setId(R.id.wallpaper_pick_saved);
        saved.setText(R.string.wallpaper_pick_saved);
        saved.setOnClickListener(v -> startActivity(new Intent(this, WallpaperSelectActivity.class)));
        ((ViewGroup) applyButton.getParent()).addView(saved, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showImage(data.getData());
        }
    }

    /** Enables or disables the set-wallpaper button. */
    public void v(boolean enabled) {
        applyButton.setEnabled(enabled);
    }
}
