/*
 * Lets the user configure the dock background (on/off, one of four shapes, color, transparency
 * percentage and whether it extends behind the navigation bar) and previews the result live.
 * onCreate reads the saved values, builds a ShapeDrawable from them and sets it as the background
 * of a RecyclerView that shows the application's current dock icons through DockPreviewAdapter.
 * Click, radio-group and seek-bar callbacks update the fields and the drawable together, and
 * setEnable greys out or re-enables every control except the on/off switch. onStop writes all five
 * fields back to the default shared preferences.
 */
package com.mi.launcher.setting;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.colorpicker.ColorPickerPreference;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.Map;

import unnamed.ColorCircleDrawable;
import unnamed.ReceiverUtils;
import unnamed.ThemeHelper;

public class DockBgSettingActivity extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    // the selected dock background shape
    private int mShape;
    // the dock background drawable
    private ShapeDrawable mDrawable;
    // the toolbar
    private Toolbar mToolbar;
    // the switch of the dock background
    private RadioButton mDockBgEnable;
    // the radio group of the shape setting
    private RadioGroup mShapeGroup;
    // whether the dock background is enabled
    private boolean mDockEnable;
    // platform shape
    private RadioButton mPlatform;
    // rectangle shape
    private RadioButton mRect;
    // round shape
    private RadioButton mRound;
    // arc shape
    private RadioButton mArc;
    // overlay that asks to enable the dock background first
    private View mDisableView;
    // the title of the shape setting
    private TextView mShapeTitle;
    // the title of the color setting
    private TextView mColorTitle;
    // the icon which shows the dock bg color
    private ImageView mColorIcon;
    // the color of the dock background
    private int mColor;
    // the title of the alpha setting
    private TextView mSeekBatTitle;
    // the seekbar setting the dock background alpha value
    private SeekBar mSeekBar;
    // the text to show the alpha value
    private TextView mProgress;
    // used to store the alpha value of the dock background
    private int mAlpha;
    // dock background preview
    private RecyclerView mPreviewRecyclerView;
    /**
     * Holds the preview grid; onCreate makes it taller when the device has a navigation bar.
     */
    private FrameLayout mPreviewContent;
    // switch of the navigation bar
    private RadioButton mNavigationEnable;
    // the navigation bar enable or not
    private boolean mNavEnable;
    // the navigation bar height
    private int mNavBarHeight;

    /**
     * These static accessors let the anonymous color-picker listener in onClick read and update
     * this activity's color state.
     */
    public static int getDockColor(DockBgSettingActivity activity) {
        return activity.mColor;
    }

    public static ImageView getDockColorIcon(DockBgSettingActivity activity) {
        return activity.mColorIcon;
    }

    public static ShapeDrawable getDockDrawable(DockBgSettingActivity activity) {
        return activity.mDrawable;
    }

    public static void setDockColor(DockBgSettingActivity activity, int color) {
        activity.mColor = color;
    }

    /**
     * Greys out or restores the shape, color, transparency and navigation-bar controls; the dock
     * on/off switch is left untouched so the user can always turn the feature back on.
     */
    private void setEnable(boolean enable) {
        int color = enable ? ReceiverUtils.getColor(this, R.color.dock_setting_enable_color)
                : ReceiverUtils.getColor(this, R.color.dock_setting_unavailable_color);
        mShapeTitle.setTextColor(color);
        mColorTitle.setTextColor(color);
        mSeekBatTitle.setTextColor(color);
        mNavigationEnable.setTextColor(color);
        mShapeGroup.setEnabled(enable);
        mColorIcon.setEnabled(enable);
        mSeekBar.setEnabled(enable);
        mNavigationEnable.setEnabled(enable);
        for (int i = 0; i < mShapeGroup.getChildCount(); i++) {
            mShapeGroup.getChildAt(i).setEnabled(enable);
        }
        // When enabling, setting the click listeners again also makes the color icon and
        // navigation toggle clickable, and the selector backgrounds are restored on the shape and
        // navigation buttons.
        if (enable) {
            mColorIcon.setOnClickListener(this);
            mNavigationEnable.setOnClickListener(this);
            mPlatform.setClickable(true);
            mRect.setClickable(true);
            mRound.setClickable(true);
            mArc.setClickable(true);
            mPlatform.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mRect.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mRound.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mArc.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mNavigationEnable.setBackgroundResource(R.drawable.dock_bg_button_selector);
        } else {
            mColorIcon.setOnClickListener(null);
            mNavigationEnable.setOnClickListener(null);
            mPlatform.setClickable(false);
            mRect.setClickable(false);
            mRound.setClickable(false);
            mArc.setClickable(false);
            mColorIcon.setClickable(false);
            mNavigationEnable.setClickable(false);
            mPlatform.setBackgroundDrawable(null);
            mRect.setBackgroundDrawable(null);
            mRound.setBackgroundDrawable(null);
            mArc.setBackgroundDrawable(null);
            mNavigationEnable.setBackgroundDrawable(null);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the inflated layout picks it up.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dock_bg_setting);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.dock_bg);
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mDockBgEnable = (RadioButton) findViewById(R.id.dock_bg_enable);
        mDockBgEnable.setOnClickListener(this);
        mDisableView = findViewById(R.id.disabled_dock_bg_setting_view);
        mDisableView.setOnClickListener(this);
        mShapeTitle = (TextView) findViewById(R.id.shape_title);
        mShapeGroup = (RadioGroup) findViewById(R.id.dock_shape_group);
        mShapeGroup.setOnCheckedChangeListener(this);
        mPlatform = (RadioButton) findViewById(R.id.shape_platform);
        mRect = (RadioButton) findViewById(R.id.shape_rectangle);
        mRound = (RadioButton) findViewById(R.id.shape_round);
        mArc = (RadioButton) findViewById(R.id.shape_arc);
        mColorTitle = (TextView) findViewById(R.id.color_title);
        mColorIcon = (ImageView) findViewById(R.id.dock_color_icon);
        mSeekBatTitle = (TextView) findViewById(R.id.seekBar_title);
        mSeekBar = (SeekBar) findViewById(R.id.dock_alpha_seekBar);
        mSeekBar.setOnSeekBarChangeListener(this);
        mProgress = (TextView) findViewById(R.id.seekbar_progress);
        mPreviewContent = (FrameLayout) findViewById(R.id.preview_content);
        mPreviewRecyclerView = (RecyclerView) findViewById(R.id.dock_preview_recyclerView);

        // Dock slots the application has no icon for, up to the configured dock icon count, get
        // the empty placeholder so the preview shows one cell per slot.
        Map<Integer, Drawable> mIcons = ((LauncherApplication) getApplication()).getDockIcons();
        Drawable hideIcon = getDrawable(R.drawable.dock_empty_icon);
        for (int i = 0; i < SettingData.getDockIconNum(this); i++) {
            if (!mIcons.containsKey(i)) {
                mIcons.put(i, hideIcon);
            }
        }
        DockPreviewAdapter dockPreviewAdapter = new DockPreviewAdapter(this, mIcons);
        Map<Integer, Boolean> dockFolders = ((LauncherApplication) getApplication())
                .getDockFolders();
        dockPreviewAdapter.setFolders(dockFolders);
        // One grid column per icon puts the whole dock in a single row; the guard skips this for
        // an empty map because GridLayoutManager rejects a span count below 1.
        if (mIcons.size() > 0) {
            mPreviewRecyclerView.setLayoutManager(new GridLayoutManager(this, mIcons.size()));
        }
        mPreviewRecyclerView.setAdapter(dockPreviewAdapter);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mNavigationEnable = (RadioButton) findViewById(R.id.dock_navigation_bar);
        // Without a navigation bar the toggle is hidden; otherwise the preview is made 120dp plus
        // the navigation bar height tall, so the drawable's navigation-bar extension has room to
        // show.
        if (!Utilities.hasNavBar(getResources())) {
            mNavigationEnable.setVisibility(View.GONE);
        } else {
            mNavBarHeight = Utilities.getNavBarHeight(getResources());
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPreviewContent
                    .getLayoutParams();
            layoutParams.height = mNavBarHeight + Utilities.pxFromDp(120, metrics);
            mPreviewContent.setLayoutParams(layoutParams);
        }
        // Shapes are stored as 1 platform, 2 rectangle, 3 round, 4 arc; the default comes from a
        // resource integer.
        mShape = sharedPreferences.getInt("pref_dock_background_shape",
                getResources().getInteger(R.integer.dock_bg_shape));
        mColor = SettingData.getDockBgColor(this);
        // The stored value is a transparency percentage, so higher means more see-through.
        mAlpha = sharedPreferences.getInt("pref_dock_background_alpha", 80);
        mDockEnable = SettingData.getDockBgEnable(this);
        mNavEnable = sharedPreferences
                .getBoolean("pref_dock_navigation_bar_enable", false);

        // Converts transparency to a 0..255 drawable alpha: the default 80 gives (100 - 80) / 100
        // * 255 = 51.
        int mMaskAlpha = (int) ((100 - mAlpha) / 100f * 255);
        mDrawable = new ShapeDrawable(this, mShape, mColor, mMaskAlpha, mNavEnable);

        mDockBgEnable.setChecked(mDockEnable);
        setEnable(mDockEnable);
        // An unknown stored shape falls back to selecting the platform button.
        int id = R.id.shape_platform;
        switch (mShape) {
            case 1:
                id = R.id.shape_platform;
                break;
            case 2:
                id = R.id.shape_rectangle;
                break;
            case 3:
                id = R.id.shape_round;
                break;
            case 4:
                id = R.id.shape_arc;
                break;
        }
        // check can fire onCheckedChanged, which calls mDrawable.setShape, so the drawable has to
        // exist before this line.
        mShapeGroup.check(id);

        mColorIcon.setImageDrawable(new ColorCircleDrawable(getResources(), mColor));
        // setProgress can fire onProgressChanged, which sets a visible alpha on the drawable, so
        // hiding a disabled background is done only after this.
        mSeekBar.setProgress(mAlpha);
        String progress = String.format(getResources().getString(R.string.dock_alpha_progress), mAlpha);
        mProgress.setText(progress);
        if (!mDockEnable) {
            mDrawable.setAlpha(0);
        }
        mPreviewRecyclerView.setBackgroundDrawable(mDrawable);
        mNavigationEnable.setChecked(mNavEnable);
        mDrawable.setIsSetting(true);
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        // Toggling the dock background restores the alpha computed from the current transparency,
        // or hides the preview with alpha 0.
        if (itemId == R.id.dock_bg_enable) {
            mDockEnable = !mDockEnable;
            mDockBgEnable.setChecked(mDockEnable);
            setEnable(mDockEnable);
            if (mDockEnable) {
                int alpha = (int) ((100 - mAlpha) / 100f * 255);
                mDrawable.setAlpha(alpha);
            } else {
                mDrawable.setAlpha(0);
            }
        } else if (itemId == R.id.dock_color_icon) {
            // The palette opens on the color currently stored in the settings and reports the
            // picked color through the change listener below.
            ColorPickerPreference mColorPickerPreference;
            mColorPickerPreference = new ColorPickerPreference(this);
            mColorPickerPreference.setKey("pref_dock_background_color");
            mColorPickerPreference.alphaEnabled = true;
            mColorPickerPreference.showSwatch = false;
            mColorPickerPreference.setShownColor(SettingData.getDockBgColor(this));
            mColorPickerPreference.openPalette();
            mColorPickerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    DockBgSettingActivity activity = DockBgSettingActivity.this;
                    // If the picked color equals the stored dock color nothing changes; otherwise
                    // the field, the swatch icon and the preview drawable all take the new color.
                    // Both paths return true to accept the value.
                    if (SettingData.getDockBgColor(activity) == (Integer) newValue) {
                        return true;
                    } else {
                        setDockColor(DockBgSettingActivity.this, (Integer) newValue);
                        getDockColorIcon(DockBgSettingActivity.this)
                                .setImageDrawable(
                                new ColorCircleDrawable(getResources(), (Integer) newValue));
                        getDockDrawable(DockBgSettingActivity.this)
                                .setColor(getDockColor(DockBgSettingActivity.this));
                        return true;
                    }
                }
            });
        } else if (itemId == R.id.dock_navigation_bar) {
            mNavEnable = !mNavEnable;
            mNavigationEnable.setChecked(mNavEnable);
            mDrawable.setNavEnable(mNavEnable);
        } else if (itemId == R.id.disabled_dock_bg_setting_view) {
            if (!mDockEnable) {
                Toast.makeText(getApplicationContext(), R.string.enable_dock_bg_first, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps mShape and the preview drawable on the same numbering as the stored preference. The
     * navigation-bar toggle is enabled again first and disabled only for the platform shape; its
     * checked state is left as it is.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        mNavigationEnable.setEnabled(true);
        if (checkedId == R.id.shape_platform) {
            mShape = 1;
            mDrawable.setShape(1);
            mNavigationEnable.setEnabled(false);
        } else if (checkedId == R.id.shape_rectangle) {
            mShape = 2;
            mDrawable.setShape(2);
        } else if (checkedId == R.id.shape_round) {
            mShape = 3;
            mDrawable.setShape(3);
        } else if (checkedId == R.id.shape_arc) {
            mShape = 4;
            mDrawable.setShape(4);
        }
    }

    /**
     * The progress is the transparency percentage, shown as text and converted for the drawable:
     * 30 gives (int) (70 / 100f * 255) = 178.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mAlpha = progress;
        String progressText = String.format(getResources().getString(R.string.dock_alpha_progress), mAlpha);
        mProgress.setText(progressText);
        int alpha = (int) ((100 - mAlpha) / 100f * 255);
        mDrawable.setAlpha(alpha);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Each value is committed synchronously in its own edit, so the settings are on disk before
     * the activity stops. The shape, alpha and navigation-bar keys match those read in onCreate.
     */
    @Override
    public final void onStop() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("pref_dock_background_enable", mDockEnable).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("pref_dock_background_shape", mShape).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("pref_dock_background_color", mColor).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt("pref_dock_background_alpha", mAlpha).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("pref_dock_navigation_bar_enable", mNavEnable).commit();
        super.onStop();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
