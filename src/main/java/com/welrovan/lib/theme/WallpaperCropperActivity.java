package com.welrovan.lib.theme;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.widget.CropImageView;
import com.mi.launcher.cool.R;

import java.io.InputStream;

/**
 * Crops the picture given as the intent's data to the screen and sets it as the system wallpaper.
 * The wallpaper type picks the width suggested to the wallpaper manager: the screen width for a
 * static wallpaper, 1.1 times for a slightly scrolling one, twice for a scrolling one. On success
 * the result is RESULT_OK with "order" = "finish"; on failure message 1001 hides the progress and
 * tells the user.
 */
public class WallpaperCropperActivity extends AppCompatActivity {
    public WallpaperManager wallpaperManager;
    public CropImageView cropImageView;
    public RadioGroup typeGroup;
    public Uri imageUri;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper);
        wallpaperManager = WallpaperManager.getInstance(this);
        cropImageView = findViewById(R.id.crop_image_view);
        typeGroup = findViewById(R.id.type_group);
        handler = new CropperHandler(this);
        imageUri = getIntent().getData();
        Bitmap picture = imageUri != null ? loadPicture(imageUri) : null;
        if (picture == null) {
            Toast.makeText(getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropImageView.setImageBitmap(picture);
        findViewById(R.id.set_wallpaper).setOnClickListener(v -> {
            findViewById(R.id.watting).setVisibility(View.VISIBLE);
            new Thread(this::setWallpaper, "wallpaper-cropper").start();
        });
    }

    private Bitmap loadPicture(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs off the main thread: scales the crop to the screen height, keeping its aspect, sets it
     * and suggests the width of the chosen type.
     */
    void setWallpaper() {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            Bitmap cropped = cropImageView.getCroppedImage();
            float factor = cropped.getHeight() * 1.0f / screenHeight;
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (cropped.getWidth() / factor)),
                    screenHeight, true);
            wallpaperManager.setBitmap(scaled);
            int type = typeGroup.getCheckedRadioButtonId();
            if (type == R.id.static_type) {
                wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
            } else if (type == R.id.static_scroll_type) {
                wallpaperManager.suggestDesiredDimensions((int) (screenWidth * 1.1f), screenHeight);
            } else {
                wallpaperManager.suggestDesiredDimensions(screenWidth * 2, screenHeight);
            }
            handler.sendEmptyMessage(1000);
        } catch (Exception e) {
            handler.sendEmptyMessage(1001);
        }
    }

    /** Takes the cropper's results back to the main thread. */
    static final class CropperHandler extends Handler {
        private final WallpaperCropperActivity activity;

        CropperHandler(WallpaperCropperActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 1000) {
                Intent intent = new Intent();
                intent.putExtra("order", "finish");
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            } else if (message.what == 1001) {
                activity.findViewById(R.id.watting).setVisibility(View.INVISIBLE);
                Toast.makeText(activity.getApplicationContext(), R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
