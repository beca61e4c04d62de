/*
 * Lets the user edit the live clock's color, size and position while a preview surface shows the
 * Clock effect. onCreate loads the four values from the default shared preferences into fields,
 * then wires up a size list, two position seek bars and a color grid whose listeners are given
 * this activity. Done writes the fields through PreferenceStore, signals the change and finishes,
 * while Cancel finishes without saving. The preview is paused, resumed and released along with the
 * activity's lifecycle.
 */
package com.lib.liveeffect.bezierclock;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.LiveEffectSurfaceView;
import com.lib.liveeffect.views.GridView;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ClickActionListener;
import unnamed.ReceiverUtils;
import unnamed.PositionYSeekListener;
import unnamed.ThemeHelper;
import unnamed.SizeItem;
import unnamed.LiveEffectItem;
import unnamed.SizeAdapter;
import unnamed.PositionXSeekListener;
import unnamed.ColorClickListener;
import unnamed.WindowUtils;
import unnamed.PreferenceStore;
import unnamed.MultiHolder;
import unnamed.StreamUtils;
import unnamed.StringUtils2;

public class ClockSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public LiveEffectSurfaceView previewView;
    public GridView colorGrid;
    public int clockColor;
    public int clockSize;
    /**
     * Values between 0 and 1, shown on the seek bars multiplied by 100.
     */
    public float clockPositionX;
    public float clockPositionY;
    public ArrayList sizeItems;
    public RecyclerView sizeList;
    public SizeAdapter sizeAdapter;
    public SeekBar positionXBar;
    public SeekBar positionYBar;
    public View doneButton, cancelButton;
    /**
     * Twelve color ints for the grid. Only the first eleven get a swatch, because cell 11 becomes
     * the add-color button.
     */
    public final static int[] colorPalette = {
            -65536, -210, -13500623, -14155777,
            -13686785, -36352, -41635, -56578,
            -16777216, -11119018, -1, -16772475
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        this.setContentView(R.layout.activity_clock_setting);
        WindowUtils.applySystemUiFlags(this.getWindow().getDecorView(), true);
        // The defaults are white, size 1 (the medium entry below), horizontal position 0.5 and
        // vertical position 0.08.
        this.clockColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_live_effect_clock_color", 0xffffffff);
        this.clockSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_live_effect_clock_size", 1);
        this.clockPositionX = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_live_effect_clock_position_x", 0.5f);
        this.clockPositionY = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_live_effect_clock_position_y", 0.08f);
        this.sizeItems = new ArrayList();
        String label = this.getResources().getString(R.string.picture_effect_size_small);
        // Each size entry's key is a digit string, 0 to 2 for small to large, and the string form
        // of clockSize is handed to SizeAdapter alongside these entries.
        SizeItem sizeItem = new SizeItem(R.drawable.ic_size_small, label, "0");
        this.sizeItems.add(sizeItem);
        label = this.getResources().getString(R.string.picture_effect_size_medium);
        sizeItem = new SizeItem(R.drawable.ic_size_medium, label, "1");
        this.sizeItems.add(sizeItem);
        label = this.getResources().getString(R.string.picture_effect_size_large);
        sizeItem = new SizeItem(R.drawable.ic_size_large, label, "2");
        this.sizeItems.add(sizeItem);
        String selectedSize = StringUtils2.concat(new StringBuilder(), this.clockSize, "");
        this.sizeAdapter = new SizeAdapter(selectedSize, this.sizeItems);
        this.sizeAdapter.clickListener = new MultiHolder(9, this);
        this.previewView = this.findViewById(R.id.rgb_view);
        this.colorGrid = this.findViewById(R.id.grid_view);
        this.sizeList = this.findViewById(R.id.recyclerview_size);
        this.positionXBar = this.findViewById(R.id.sb_position_x);
        this.positionYBar = this.findViewById(R.id.sb_position_y);
        this.doneButton = this.findViewById(R.id.done);
        this.cancelButton = this.findViewById(R.id.cancel);
        LiveEffectItem clockItem = StreamUtils.getItem("Clock");
        // Loads the Clock effect into the preview. If the lookup yields null, the preview is
        // cleared and set to GONE.
        this.previewView.setLiveEffectItem(clockItem);
        this.positionXBar.setMax(100);
        // Progress is the value times 100, truncated, so the default 0.5 shows as 50.
        this.positionXBar.setProgress((int) (this.clockPositionX * 100.0F));
        this.positionXBar.setOnSeekBarChangeListener(new PositionXSeekListener(0, this));
        this.positionYBar.setMax(100);
        this.positionYBar.setProgress((int) (this.clockPositionY * 100.0F));
        this.positionYBar.setOnSeekBarChangeListener(new PositionYSeekListener(1, this));
        // Four columns, laid out vertically.
        this.sizeList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        this.sizeList.setAdapter(this.sizeAdapter);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        WindowUtils.dpToPx(100.0F, metrics);
        // Cell height for the color grid; the grid's height is set to two rows of it.
        int cellHeight = WindowUtils.dpToPx(42.0F, metrics);
        byte columnCount = 6;
        this.colorGrid.columnCount = columnCount;
        byte rowCount = 2;
        this.colorGrid.rowCount = rowCount;
        this.colorGrid.requestLayout();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.colorGrid.getLayoutParams();
        params.height = rowCount * cellHeight;
        this.colorGrid.removeAllViews();

        // Cells 0 to 10 show palette colors and pass their index to ColorClickListener. Cell 11
        // shows the add drawable and gets a ClickActionListener instead.
        for (int i = 0; i < 12; ++i) {
            View itemView = this.getLayoutInflater().inflate(R.layout.colors_item, null, false);
            ImageView image = itemView.findViewById(R.id.image);
            if (i != 11) {
                image.setImageDrawable(new ColorDrawable(colorPalette[i]));
                image.setOnClickListener(new ColorClickListener(i, 0, this));
            } else {
                image.setImageDrawable(this.getResources().getDrawable(R.drawable.color_add));
                image.setOnClickListener(new ClickActionListener(8, this));
            }

            this.colorGrid.addView(itemView);
        }

        this.doneButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    /**
     * Releases the preview's effects and drops its context. Any later setLiveEffectItems call on
     * it then returns without adding slots.
     */
    public final void onDestroy() {
        super.onDestroy();
        LiveEffectSurfaceView view = this.previewView;
        if (view != null) {
            view.release();
            view.context = null;
        }
    }

    /**
     * The preview is paused and resumed with the activity, so its effects get onPause and onResume
     * at the same times.
     */
    public final void onPause() {
        super.onPause();
        this.previewView.pause();
    }

    public final void onResume() {
        super.onResume();
        this.previewView.resume();
    }

    /**
     * Done saves all four fields, each through a fresh PreferenceStore lookup, then sends
     * action_change_live_effect_item, limited to this package with tab 0, and closes. Cancel
     * closes without saving, so unsaved edits exist only in the fields.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.done) {
            ReceiverUtils.notifyEffectChanged(this, "Clock");
            PreferenceStore store = PreferenceStore.get(this);
            String prefsName = PreferenceStore.getPrefsName(this);
            store.putInt(this.clockColor, prefsName, "pref_live_effect_clock_color");
            store = PreferenceStore.get(this);
            prefsName = PreferenceStore.getPrefsName(this);
            store.putInt(this.clockSize, prefsName, "pref_live_effect_clock_size");
            store = PreferenceStore.get(this);
            prefsName = PreferenceStore.getPrefsName(this);
            store.putFloat(prefsName, "pref_live_effect_clock_position_x", this.clockPositionX);
            store = PreferenceStore.get(this);
            prefsName = PreferenceStore.getPrefsName(this);
            store.putFloat(prefsName, "pref_live_effect_clock_position_y", this.clockPositionY);
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(this.getPackageName());
            intent.putExtra("extra_tab", 0);
            this.sendBroadcast(intent);
            this.finish();
        } else if (id == R.id.cancel) {
            this.finish();
        }
    }

    /**
     * Empty and with no super call, so the back button does not close this screen; only Done or
     * Cancel finish it.
     */
    public final void onBackPressed() {
    }
}
