/*
 * Lets the user preview and pick a preset for the one live-effect category selected by the type
 * extra. onCreate loads the saved preset name into both originalName and currentName and fills a
 * four-column grid through PresetAdapter. For the neon light type it also shows width, length and
 * color controls for the breath light. applySelection writes currentName to the category's
 * preference at once and feeds currentItem to both preview surfaces, so stored state changes
 * before the user confirms. Done records the category or the neon light settings, marks the screen
 * applied and broadcasts a change inside this package. Without done, onDestroy writes originalName
 * back.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.views.GridView;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ReceiverUtils;
import unnamed.LiveEffectTypeThree;
import unnamed.ThemeHelper;
import unnamed.LiveEffectItem;
import unnamed.PositionXSeekListener;
import unnamed.BreathColorClickListener;
import unnamed.MenuOpenListener;
import unnamed.WindowUtils;
import unnamed.PreferenceStore;
import unnamed.SeekBarListener;
import unnamed.PresetAdapter;
import unnamed.StreamUtils;
import unnamed.EffectSlot;

public class LiveEffectSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_TAB = "extra_tab";

    public int type = 0;      // 0 = weather, 1 = flowers, 2 = leaves, 3 = animals, 4 = neon light, 5 = footprint
    /**
     * Not used for display here; it is only passed back under EXTRA_TAB in the done broadcast.
     */
    public int tab = 0;

    /**
     * originalName is the name stored when the screen opened and is restored in onDestroy unless
     * the choice was applied; currentName is the name applySelection writes.
     */
    public String currentName, originalName;
    public String title = "";
    public LiveEffectGLSurfaceView glSurfaceView;
    public LiveEffectSurfaceView surfaceView;

    public PresetAdapter adapter;
    public LiveEffectItem currentItem;

    /**
     * The adapter's item list; it stays null when type matches no category.
     */
    public ArrayList presets;
    public RecyclerView recyclerView;
    public View doneButton;
    public View cancelButton;

    public GridView gv;
    public View breathLightCustomView;
    /**
     * Used by the neon light type only: these values start from stored preferences and are saved
     * back only on done, and only when the current item is a LiveEffectTypeThree.
     */
    public int mBreathColors[];
    public int mBreathWidth;
    public float mBreathLength;
    public SeekBar seekBarBreathWidth;
    public SeekBar seekBarBreathLength;

    /**
     * Both extras are read with a default of 0, so an intent without a type opens the weather
     * category.
     */
    public static void start(Context context, int type, int tab) {
        Intent intent = new Intent(context, LiveEffectSettingActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }
    
    /**
     * Set only by the done button; onDestroy checks it to decide whether to restore originalName.
     */
    public boolean applied = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_live_effect_setting);

        WindowUtils.setTransparentBars(getWindow().getDecorView(), true);

        Intent intent = getIntent();
        // A type outside 0 to 5 matches no branch below, which leaves the names, the item and the
        // presets null and the title empty.
        type = intent.getIntExtra(EXTRA_TYPE, 0);
        tab = intent.getIntExtra(EXTRA_TAB, 0);

        if (type == 0) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            originalName = currentName = sp.getString("pref_weather_live_effect_name", "rain");
            ArrayList<LiveEffectItem> effectItems = StreamUtils.getWeatherItems();
            // The lookup list and the adapter list come from two separate getWeatherItems calls.
            currentItem = StreamUtils.findItemByName(currentName, effectItems);

            presets = StreamUtils.getWeatherItems();
            title = getResources().getString(R.string.live_effect_weathers_title);
        } else if (type == 1) {
            originalName = currentName = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("pref_flower_live_effect_name", getResources().getString(R.string.live_effect_flower_effect_default));
            ArrayList<LiveEffectItem> effectItems = StreamUtils.getFlowerItems();
            currentItem = StreamUtils.findItemByName(currentName, effectItems);

            presets = StreamUtils.getFlowerItems();
            title = getResources().getString(R.string.live_effect_flowers_title);
        } else if (type == 2) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            originalName = currentName = sp.getString("pref_leaves_live_effect_name", "leaves0");
            ArrayList<LiveEffectItem> effectItems = StreamUtils.getLeavesItems();
            currentItem = StreamUtils.findItemByName(currentName, effectItems);

            presets = StreamUtils.getLeavesItems();
            title = getResources().getString(R.string.live_effect_leaves_title);
        } else if (type == 3) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            originalName = currentName = sp.getString("pref_animals_live_effect_name", "firefly");
            ArrayList<LiveEffectItem> effectItems = StreamUtils.getAnimalItems();
            currentItem = StreamUtils.findItemByName(currentName, effectItems);

            presets = StreamUtils.getAnimalItems();
            title = getResources().getString(R.string.live_effect_animals_title);
        } else if (type == 4) {
            originalName = currentName = PreferenceManager.getDefaultSharedPreferences(this)
					.getString("pref_neon_light_live_effect_name", "lamb1");
            ArrayList<LiveEffectItem> effectItems = StreamUtils.getNeonLightItems();
            currentItem = StreamUtils.findItemByName(currentName, effectItems);

            presets = StreamUtils.getNeonLightItems();
            title = getResources().getString(R.string.live_effect_neon_light_title);

            // The width and length default to 32 and 0.8 when no value has been stored.
            mBreathColors = ReceiverUtils.getBreathLightColors(this);
            mBreathWidth = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("pref_breath_light_width", 32);
            mBreathLength = PreferenceManager.getDefaultSharedPreferences(this)
                    .getFloat("pref_breath_light_length", 0.8f);
        } else if (type == 5) {
            originalName = currentName = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("pref_footprint_live_effect_name", "footprint_default");
            ArrayList<LiveEffectItem> effectItems = StreamUtils.getFootprintItems();
            currentItem = StreamUtils.findItemByName(currentName, effectItems);

            presets = StreamUtils.getFootprintItems();
            title = getResources().getString(R.string.live_effect_footprint_title);
        }

        adapter = new PresetAdapter();
        adapter.activity = this;
        adapter.selectedName = currentName;
        adapter.items = presets;
        adapter.clickListener = new MenuOpenListener(22, this);
        glSurfaceView = findViewById(R.id.glsurface_view);
        surfaceView = findViewById(R.id.surface_view);

        recyclerView = findViewById(R.id.recyclerview);
        // Presets are laid out four per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        TextView mText = findViewById(R.id.preset_title);
        mText.setText(title);

        breathLightCustomView = findViewById(R.id.breath_light_custom);
        seekBarBreathWidth = findViewById(R.id.sb_breath_light_width);
        seekBarBreathLength = findViewById(R.id.sb_breath_light_length);

        if (type == 4) {
            gv = findViewById(R.id.grid_view);
            breathLightCustomView.setVisibility(View.VISIBLE);

            // Width progress runs from 0 to 150. Length is stored as a fraction and shown in
            // hundredths: 0.8 becomes progress 80 out of 100, and the int cast truncates, so 0.255
            // becomes 25.
            seekBarBreathWidth.setMax(150);
            seekBarBreathWidth.setProgress(mBreathWidth);
            seekBarBreathWidth.setOnSeekBarChangeListener(new SeekBarListener(1, this));

            seekBarBreathLength.setMax(100);
            seekBarBreathLength.setProgress((int) (mBreathLength * 100));
            seekBarBreathLength.setOnSeekBarChangeListener(new PositionXSeekListener(3, this));

            populateColorGrid(mBreathColors);
        } else {
            breathLightCustomView.setVisibility(View.GONE);
        }

        // Shows the stored preset in both previews as the screen opens; the name written at this
        // point equals originalName.
        applySelection();
    }

    /**
     * The back key does nothing on this screen; the done and cancel buttons are the ones that call
     * finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Releases the previews first. Unless done was pressed, it then puts originalName back
        // into the category's preference, which undoes any selection that applySelection stored
        // while the user was browsing.
        super.onDestroy();
        if (surfaceView != null) {
            surfaceView.release();
            surfaceView.context = null;
        }
        if (glSurfaceView != null) {
            glSurfaceView.release();
        }
        
        if (!applied) {
        	if (type == 0) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_weather_live_effect_name", originalName);
            } else if (type == 1) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_flower_live_effect_name", originalName);
            } else if (type == 2) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_leaves_live_effect_name", originalName);
            } else if (type == 3) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_animals_live_effect_name", originalName);
            } else if (type == 4) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_neon_light_live_effect_name", originalName);
            } else if (type == 5) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_footprint_live_effect_name", originalName);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Offers the event to each slot's effect in order, along with the view's current screen
        // position, until one reports that it handled the event. Later effects are then skipped,
        // and the event always goes on to normal dispatch afterwards.
        if (glSurfaceView != null) {
            boolean hasLock = false;
            int[] screenLocation = glSurfaceView.screenLocation;
            if (glSurfaceView.getRender() != null && glSurfaceView.getRender().effectSlots != null) {
                glSurfaceView.getLocationOnScreen(screenLocation);
                for (EffectSlot effectSlot : (ArrayList<EffectSlot>) glSurfaceView.getRender().effectSlots) {
                    if (!hasLock && effectSlot.effect != null) {
                        hasLock |= effectSlot.effect.handleTouch(ev, screenLocation);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        // The previews resume after the activity does and pause before it does; the GL view
        // ignores the resume while it has no effects.
        super.onResume();
        surfaceView.resume();
        glSurfaceView.onResume();
    }

    @Override
    public void onPause() {
        surfaceView.pause();
        glSurfaceView.onPause();
        super.onPause();
    }

    /**
     * Saves currentName under the current category's key, then shows currentItem in both previews.
     * The GL view keeps only GL kinds and hides itself when it has none.
     */
    public void applySelection() {
        if (type == 0) {
            String weatherPresetName = currentName;
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_weather_live_effect_name", weatherPresetName);
        } else if (type == 1) {
            String flowerPresetName = currentName;
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_flower_live_effect_name", flowerPresetName);
        } else if (type == 2) {
            String leavesPresetName = currentName;
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_leaves_live_effect_name", leavesPresetName);
        } else if (type == 3) {
            String animalsPreferenceName = currentName;
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_animals_live_effect_name", animalsPreferenceName);
        } else if (type == 4) {
            String edgeEffectName = currentName;
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_neon_light_live_effect_name", edgeEffectName);
        } else if (type == 5) {
            String footprintPreferenceName = currentName;
            PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_footprint_live_effect_name", footprintPreferenceName);
        }

        glSurfaceView.setLiveEffectItem(currentItem);
        surfaceView.setLiveEffectItem(currentItem);
    }

    /**
     * Fits 42dp cells into the screen width minus 100dp. For example, a 1080px-wide screen at
     * density 3 leaves 780px for 126px cells, which gives 6 columns; 8 colors then need 1 + 1 = 2
     * rows, so the grid is 252px high.
     */
    public void populateColorGrid(final int[] defaultColors) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels - WindowUtils.dpToPx(100, dm);
        int itemWidth = WindowUtils.dpToPx(42, dm);
        int columns = screenWidth / itemWidth;
        int length = defaultColors.length;
        int rows = length / columns + (length % columns == 0 ? 0 : 1);

        gv.rowCount = rows;
        gv.columnCount = columns;
        gv.requestLayout();

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gv.getLayoutParams();
        // The existing layout params object is changed in place so the grid is exactly as tall as
        // its rows of cells.
        lp.height = rows * itemWidth;

        gv.removeAllViews();

        for (int i = 0; i < length; i++) {
            // Each cell is inflated without a parent, and its click listener gets the shared color
            // array and this cell's index.
            View x = getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
            ImageView colorImage = x.findViewById(R.id.image);
            colorImage.setImageDrawable(new ColorDrawable(defaultColors[i]));
            colorImage.setOnClickListener(new BreathColorClickListener(this, defaultColors, i, colorImage));
            gv.addView(x);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Non-neon types record their category name through ReceiverUtils. Neon light instead sets
        // the edge effect name and, for a LiveEffectTypeThree item, saves the breath colors, width
        // and length.
        if (id == R.id.done) {
            if (type == 0) {
                ReceiverUtils.setLiveEffectCategory(this, "weathers");
            } else if (type == 1) {
                ReceiverUtils.setLiveEffectCategory(this, "flower");
            } else if (type == 2) {
                ReceiverUtils.setLiveEffectCategory(this, "leaves");
            } else if (type == 3) {
                ReceiverUtils.setLiveEffectCategory(this, "animals");
            } else if (type == 5) {
                ReceiverUtils.setLiveEffectCategory(this, "footprint");
            } else if (type == 4) {
                PreferenceStore.getInstance(this).putString(PreferenceStore.getPreferenceName(this), "pref_edge_effect_name", "neon_light");
                if (currentItem instanceof LiveEffectTypeThree) {
                    int[] colors = mBreathColors;
                    PreferenceStore store = PreferenceStore.getInstance(this);
                    String preferenceName = PreferenceStore.getPreferenceName(this);
                    // Colors are stored as a ';'-terminated list
                    StringBuilder builder = new StringBuilder();
                    // For example, the colors {1, -2} are stored as "1;-2;", with each int written
                    // as a signed decimal.
                    for (int i = 0; i < colors.length; i++) {
                        builder.append(colors[i]);
                        builder.append(";");
                    }
                    store.putString(preferenceName, "pref_breath_light_colors", builder.toString());

                    int breathWidth = mBreathWidth;
                    // putInt takes the value first, then the preference name and key, which is a
                    // different argument order from putString and putFloat.
                    PreferenceStore.getInstance(this).putInt(
                            breathWidth, PreferenceStore.getPreferenceName(this), "pref_breath_light_width");

                    float breathLength = mBreathLength;
                    PreferenceStore.getInstance(this).putFloat(PreferenceStore.getPreferenceName(this), "pref_breath_light_length", breathLength);
                }
            }

            // applied is set before finish so that onDestroy keeps the new selection; setPackage
            // limits the broadcast to this app, and the original tab goes with it.
            applied = true;
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(getPackageName());
            intent.putExtra(EXTRA_TAB, tab);
            this.sendBroadcast(intent);
            this.finish();
        } else if (id == R.id.cancel) {
            // Cancel finishes without setting applied, so onDestroy restores originalName.
            this.finish();
        }

    }

}
