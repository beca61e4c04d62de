package com.lib.liveeffect.rgbLight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.liveeffect.LiveEffectSurfaceView;
import com.mi.launcher.cool.R;

import unnamed.ColorSlot;
import unnamed.GradientSpec;
import unnamed.PreferenceStore;
import unnamed.RGBLight;
import unnamed.StreamUtils;
import unnamed.TypeSwitchAdapter;

/**
 * The RGB light's colours with a live preview. Tapping a colour moves it to the next colour of
 * the palette (the last colour always repeats the first, so the light runs round smoothly). Done
 * stores the colours and makes the RGB light the edge effect.
 */
public class RGBLightSettingActivity extends AppCompatActivity {
    public static final int[] PALETTE = {
            0xFFFF0000, 0xFFFF9800, 0xFFFFEB3B, 0xFF00FF00, 0xFF00BCD4, 0xFF0000FF, 0xFF9C27B0, 0xFFFFFFFF
    };

    public LiveEffectSurfaceView previewView;
    public int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgb_light_setting);
        GradientSpec spec = (GradientSpec) StreamUtils.findItemByName("rgb_light", StreamUtils.getEdgeEffectItems());
        colors = RGBLight.storedColors(this, spec.colors).clone();
        previewView = findViewById(R.id.rgb_view);
        previewView.setLiveEffectItem(spec);
        RGBLight light = previewView.getRGBLight();
        if (light != null) {
            light.setColors(colors);
        }
        LinearLayout row = findViewById(R.id.rgb_colors);
        int size = (int) (42 * getResources().getDisplayMetrics().density);
        // The last colour mirrors the first, so only the others get a swatch.
        for (int i = 0; i < colors.length - 1; i++) {
            ImageView swatch = new ImageView(this);
            swatch.setImageDrawable(new ColorDrawable(colors[i]));
            ColorSlot slot = new ColorSlot(this, i, swatch);
            swatch.setOnClickListener(v -> new TypeSwitchAdapter(0, slot).onColorChanged(nextColor(colors[slot.index])));
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        findViewById(R.id.done).setOnClickListener(v -> {
            RGBLight.storeColors(this, colors);
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_edge_effect_name", "rgb_light");
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_tab", 1);
            sendBroadcast(intent);
            finish();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
    }

    /** The palette colour after the given one (the first after an unknown one). */
    public static int nextColor(int color) {
        for (int i = 0; i < PALETTE.length; i++) {
            if (PALETTE[i] == color) {
                return PALETTE[(i + 1) % PALETTE.length];
            }
        }
        return PALETTE[0];
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewView.resume();
    }

    @Override
    protected void onPause() {
        previewView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        previewView.release();
    }
}
