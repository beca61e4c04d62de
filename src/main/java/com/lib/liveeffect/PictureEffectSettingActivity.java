package com.lib.liveeffect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ColorItem;
import unnamed.GradientColorOption;
import unnamed.LiveEffectItem;
import unnamed.MultiTypeAdapter2;
import unnamed.PreferenceStore;
import unnamed.StreamUtils;

/**
 * Settings of a photo effect (extra "effect_type", e.g. "cube_photo"): the photos' previews, the
 * colours the effect can be tinted with and Done, which makes the effect the photo effect shown
 * and tells the launcher (action_change_live_effect_item with the tab). The previews themselves
 * are rendered from the picked photos by the effect's task.
 */
public class PictureEffectSettingActivity extends AppCompatActivity {
    public static final ArrayList<LiveEffectItem> effectItems = StreamUtils.getPhotoEffectItems();

    public String effectType = "cube_photo";
    public int discType;
    public int tabIndex;
    public String cacheDir;
    public GradientColorOption gradient;
    public final ArrayList colorItems = new ArrayList();
    public final ArrayList sizeItems = new ArrayList();
    public final ArrayList picks = new ArrayList();
    public final ArrayList originalBitmaps = new ArrayList();
    public final ArrayList secondaryBitmaps = new ArrayList();
    public final ArrayList previewBitmaps = new ArrayList();
    public String[] previewPaths;
    public ImageView preview;
    public RecyclerView colorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_effect_setting);
        String type = getIntent().getStringExtra("effect_type");
        if (type != null) {
            effectType = type;
        }
        tabIndex = getIntent().getIntExtra("extra_tab", 0);
        cacheDir = getCacheDir().getPath();
        colorItems.add(new ColorItem(0, new int[]{0xFFFFFFFF}));
        colorItems.add(new ColorItem(0, new int[]{0xFFE91E63}));
        colorItems.add(new ColorItem(0, new int[]{0xFF2196F3}));
        colorItems.add(new ColorItem(1, new int[]{0xFFFF9800, 0xFF9C27B0}));
        preview = findViewById(R.id.picture_preview);
        colorList = findViewById(R.id.picture_colors);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new MultiTypeAdapter2(4, this));
        findViewById(R.id.done).setOnClickListener(v -> {
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_photo_effect_name", effectType);
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_tab", tabIndex);
            sendBroadcast(intent);
            finish();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        updateEffect();
    }

    /** A colour of the list becomes the effect's tint (one colour) or gradient (two or more). */
    public void onColorItemSelected(ColorItem item) {
        if (item.colors == null || item.colors.length == 0) {
            return;
        }
        float[] positions = new float[item.colors.length];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = positions.length == 1 ? 0f : (float) i / (positions.length - 1);
        }
        gradient = new GradientColorOption(positions, item.colors);
        gradient.type = item.type;
        gradient.kind = item.type;
        updateEffect();
    }

    /** Shows the first preview rendered so far. */
    public void updateEffect() {
        synchronized (previewBitmaps) {
            if (preview != null && !previewBitmaps.isEmpty()) {
                preview.setImageBitmap((Bitmap) previewBitmaps.get(0));
            }
        }
    }

    /**
     * The photo as a record: cut to a circle, with a hole in the middle whose size grows with the
     * disc type (0 none).
     */
    public static Bitmap applyDisc(int discType, PictureEffectSettingActivity activity, Bitmap image) {
        int size = Math.min(image.getWidth(), image.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, (size - image.getWidth()) / 2f, (size - image.getHeight()) / 2f, paint);
        if (discType > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(size / 2f, size / 2f, size * 0.05f * Math.min(discType, 5), paint);
        }
        return out;
    }

    /** The image kept only where the mask is opaque, the mask stretched over the image. */
    public static Bitmap applyMask(Bitmap image, Bitmap mask) {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, image.getWidth(), image.getHeight(), true), 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, 0, 0, paint);
        return out;
    }

    /**
     * top drawn over base, shifted by dx and dy times base's size; the result is base's size.
     */
    public static Bitmap overlay(Bitmap base, Bitmap top, float dx, float dy) {
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(base, 0, 0, paint);
        canvas.drawBitmap(top, (base.getWidth() - top.getWidth()) / 2f + dx * base.getWidth(),
                (base.getHeight() - top.getHeight()) / 2f + dy * base.getHeight(), paint);
        return out;
    }

    /** Writes the bitmap to path; false when it cannot be written. */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
