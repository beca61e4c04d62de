package com.android.wallpaperpicker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mi.launcher.cool.R;

import java.io.InputStream;

/**
 * Shows the picture to set as wallpaper (intent data) and sets it when the apply button is
 * pressed; the button is enabled once the picture is loaded.
 */
public class WallpaperCropActivity extends Activity {
    public Button applyButton;
    public ImageView cropView;
    protected Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropView = new ImageView(this);
        cropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        applyButton = new Button(this);
        applyButton.setText(R.string.k_dispatch1_set_wallpaper);
        applyButton.setEnabled(false);
        applyButton.setOnClickListener(v -> setWallpaper());
        root.addView(applyButton);
        setContentView(root);
        showImage(getIntent().getData());
    }

    /** Shows the picture to set; the apply button is enabled once it is loaded. */
    protected void showImage(Uri uri) {
        imageUri = uri;
        if (imageUri != null) {
            Bitmap picture = null;
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            cropView.setImageBitmap(picture);
            applyButton.setEnabled(picture != null);
        }
    }

    /** Sets the shown picture as the wallpaper and closes the screen. */
    protected void setWallpaper() {
        if (imageUri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            WallpaperManager.getInstance(this).setStream(in);
            finish();
        } catch (Exception e) {
            Toast.makeText(this, R.string.wallpaper_load_fail, Toast.LENGTH_LONG).show();
        }
    }
}
